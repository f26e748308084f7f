package com.bellatia.data;

/**
 * Extended data provider interface that supports hierarchical (tree) data structures.
 * Use this for components where items have parent-child relationships.
 *
 * @param <T> the type of data items
 */
public interface HierarchicalDataProvider<T> extends DataProvider<T> {

    /**
     * Fetches child items for the given parent.
     * If parent is null, fetches root-level items.
     *
     * @param parent the parent item (null for root items)
     * @param query the query specifying offset, limit, sorts, and filters
     * @return the data result containing child items and total count
     */
    DataResult<T> fetchChildren(T parent, Query query);

    /**
     * Gets the total number of children for the given parent.
     *
     * @param parent the parent item (null for root items)
     * @param query the query (only filters are relevant)
     * @return the total count of matching children
     */
    int getChildCount(T parent, Query query);

    /**
     * Checks if an item has any children.
     *
     * @param item the item to check
     * @return true if the item has children
     */
    boolean hasChildren(T item);
}
