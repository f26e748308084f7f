package com.bellatia.data;

/**
 * Describes a single filter: a field, an operator and the value to compare with.
 */
public class FilterDescriptor {

    private final String field;
    private final FilterOperator operator;
    private final Object value;

    /**
     * Creates a new filter descriptor.
     *
     * @param field    the field name to filter on
     * @param operator the filter operator
     * @param value    the value to compare with (ignored by IS_NULL and IS_NOT_NULL)
     */
    public FilterDescriptor(String field, FilterOperator operator, Object value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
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
     * Returns the filter operator.
     *
     * @return the operator
     */
    public FilterOperator getOperator() {
        return operator;
    }

    /**
     * Returns the value to compare with.
     *
     * @return the value
     */
    public Object getValue() {
        return value;
    }
}
