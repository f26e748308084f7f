package com.bellatia.data;

/**
 * Interface for providing data to data-aware components.
 * Implementations fetch data based on a query and return results
 * along with the total count for pagination support.
 *
 * @param <T> the type of data items
 */
public interface DataProvider<T> {

    /**
     * Fetches data based on the given query.
     * The result should contain only the items for the requested page,
     * along with the total count of items matching the query's filters.
     *
     * @param query the query specifying offset, limit, sorts, and filters
     * @return the data result containing items and total count
     */
    DataResult<T> fetch(Query query);

    /**
     * Gets the total number of items matching the given query's filters.
     * This is used for pagination calculations.
     *
     * @param query the query (only filters are relevant)
     * @return the total count of matching items
     */
    int size(Query query);

    /**
     * Adds a listener for data changes.
     * Listeners are notified when the underlying data changes.
     *
     * @param listener the listener to add
     */
    void addDataChangeListener(DataChangeListener listener);

    /**
     * Removes a data change listener.
     *
     * @param listener the listener to remove
     */
    void removeDataChangeListener(DataChangeListener listener);

    /**
     * Forces a refresh of the data.
     * This should be called when the underlying data source changes
     * and components need to update their display.
     */
    void refresh();
}
