package com.bellatia.data;

/**
 * Describes a single sort field and direction.
 */
public class SortDescriptor {

    private final String field;
    private final SortDirection direction;

    /**
     * Creates a new sort descriptor.
     *
     * @param field     the field name to sort by
     * @param direction the sort direction
     */
    public SortDescriptor(String field, SortDirection direction) {
        // Nothing is validated. In ListDataProvider a null field reads as null for every item,
        // which leaves order unchanged, and a null direction sorts ascending because only DESC
        // reverses.
        this.field = field;
        this.direction = direction;
    }

    /**
     * Creates an ascending sort descriptor.
     *
     * @param field the field name
     * @return the sort descriptor
     */
    public static SortDescriptor asc(String field) {
        return new SortDescriptor(field, SortDirection.ASC);
    }

    /**
     * Creates a descending sort descriptor.
     *
     * @param field the field name
     * @return the sort descriptor
     */
    public static SortDescriptor desc(String field) {
        return new SortDescriptor(field, SortDirection.DESC);
    }

    /**
     * Returns the field name.
     *
     * @return the field name
     */
    public String getField() {
        return field;
    }

    /**
     * Returns the sort direction.
     *
     * @return the direction
     */
    public SortDirection getDirection() {
        return direction;
    }
}
