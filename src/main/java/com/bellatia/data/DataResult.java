package com.bellatia.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Result of fetching data from a {@link DataProvider}.
 * Contains the page of items and the total count for pagination.
 *
 * @param <T> the type of data items
 */
public class DataResult<T> {

    private final List<T> items;
    private final int totalCount;

    /**
     * Creates a new data result.
     *
     * @param items      the page of items
     * @param totalCount the total count of items matching the query filters
     */
    public DataResult(List<T> items, int totalCount) {
        // The list is copied before wrapping, so later changes to the caller's list never show
        // here. A null list becomes an empty list instead of failing.
        this.items = items != null ? Collections.unmodifiableList(new ArrayList<>(items))
                                   : Collections.emptyList();
        // Not checked against the item count or for negatives. Paging code relies on the caller
        // passing the full filtered total, not the page size.
        this.totalCount = totalCount;
    }

    /**
     * Creates a data result from the given items and total count.
     *
     * @param items      the items
     * @param totalCount the total count of items matching the query filters
     * @param <T>        the type of items
     * @return the data result
     */
    public static <T> DataResult<T> of(List<T> items, int totalCount) {
        return new DataResult<>(items, totalCount);
    }

    /**
     * Creates an empty data result.
     *
     * @param <T> the type of items
     * @return an empty data result
     */
    public static <T> DataResult<T> empty() {
        return new DataResult<>(Collections.emptyList(), 0);
    }

    /**
     * Returns the page of items.
     *
     * @return an unmodifiable list of items
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Returns the total count of items matching the query filters.
     * This may be larger than {@link #getSize()} if pagination is used.
     *
     * @return the total count
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Returns the number of items in this result page.
     *
     * @return the size of the items list
     */
    public int getSize() {
        return items.size();
    }

    /**
     * Checks if this result is empty.
     *
     * @return true if there are no items
     */
    public boolean isEmpty() {
        return items.isEmpty();
    }
}
