package com.bellatia.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Encapsulates query parameters for data fetching operations.
 * Includes pagination (offset and limit), sorting, and filtering.
 */
public class Query {

    private final int offset;
    private final int limit;
    private final List<SortDescriptor> sorts;
    private final List<FilterDescriptor> filters;

    /**
     * Creates a new query with the given pagination parameters.
     *
     * @param offset the index of the first item to fetch
     * @param limit  the maximum number of items to fetch
     */
    public Query(int offset, int limit) {
        // Empty lists mean no sorting and no filtering.
        this(offset, limit, Collections.emptyList(), Collections.emptyList());
    }

    /**
     * Creates a new query with full parameters.
     *
     * @param offset  the index of the first item to fetch
     * @param limit   the maximum number of items to fetch
     * @param sorts   the sort descriptors
     * @param filters the filter descriptors
     */
    public Query(int offset, int limit,
                 List<SortDescriptor> sorts, List<FilterDescriptor> filters) {
        // Offset and limit are not validated. ListDataProvider needs a non-negative offset, and a
        // limit of 0 gives an empty page.
        this.offset = offset;
        this.limit = limit;
        // The sort and filter lists are copied, so later changes to the caller's lists do not
        // alter this query. Null becomes an empty list.
        this.sorts = sorts != null ? Collections.unmodifiableList(new ArrayList<>(sorts))
                                   : Collections.emptyList();
        this.filters = filters != null ? Collections.unmodifiableList(new ArrayList<>(filters))
                                       : Collections.emptyList();
    }

    /**
     * Creates a query for all items (no pagination limit).
     *
     * @return a query with offset 0 and maximum limit
     */
    public static Query all() {
        // Integer.MAX_VALUE acts as "no limit". ListDataProvider adds it to the offset in long
        // arithmetic, so it cannot overflow.
        return new Query(0, Integer.MAX_VALUE);
    }

    /**
     * Returns the index of the first item to fetch.
     *
     * @return the offset
     */
    public int getOffset() {
        return offset;
    }

    /**
     * Returns the maximum number of items to fetch.
     *
     * @return the limit
     */
    public int getLimit() {
        return limit;
    }

    /**
     * Returns the sort descriptors.
     *
     * @return unmodifiable list of sort descriptors
     */
    public List<SortDescriptor> getSorts() {
        return sorts;
    }

    /**
     * Returns the filter descriptors.
     *
     * @return unmodifiable list of filter descriptors
     */
    public List<FilterDescriptor> getFilters() {
        return filters;
    }

    /**
     * Checks if this query has any sort descriptors.
     *
     * @return true if there are sort descriptors
     */
    public boolean hasSorts() {
        return !sorts.isEmpty();
    }

    /**
     * Checks if this query has any filter descriptors.
     *
     * @return true if there are filter descriptors
     */
    public boolean hasFilters() {
        return !filters.isEmpty();
    }
}
