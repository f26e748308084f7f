package com.bellatia.data;

/**
 * A data provider that uses callbacks for fetching data and getting the size.
 * This is useful for lazy-loading data from remote sources or when the data
 * is not available in a local collection.
 *
 * <pre>
 * CallbackDataProvider&lt;Product&gt; provider = new CallbackDataProvider&lt;&gt;(
 *     query -&gt; {
 *         // Fetch from server with query parameters
 *         List&lt;Product&gt; products = productService.fetch(
 *             query.getOffset(),
 *             query.getLimit(),
 *             query.getSorts(),
 *             query.getFilters()
 *         );
 *         return DataResult.of(products, totalCount);
 *     },
 *     query -&gt; productService.count(query.getFilters())
 * );
 * </pre>
 *
 * @param <T> the type of data items
 */
public class CallbackDataProvider<T> extends AbstractDataProvider<T> {

    /**
     * Callback for fetching data.
     *
     * @param <T> the type of data items
     */
    @FunctionalInterface
    public interface FetchCallback<T> {
        /**
         * Fetches a page of data based on the given query.
         *
         * @param query the query specifying offset, limit, sorts, and filters
         * @return the fetched data page with total count
         */
        DataResult<T> fetch(Query query);
    }

    /**
     * Callback for getting the total count.
     */
    @FunctionalInterface
    public interface CountCallback {
        /**
         * Gets the total count of items matching the given filters.
         *
         * @param query the query (only filters are relevant)
         * @return the total count
         */
        int count(Query query);
    }

    private final FetchCallback<T> fetchCallback;
    private final CountCallback countCallback;

    /**
     * Creates a new callback data provider.
     *
     * @param fetchCallback the callback for fetching data
     * @param countCallback the callback for getting item count
     */
    public CallbackDataProvider(FetchCallback<T> fetchCallback, CountCallback countCallback) {
        // Neither callback is checked here; a null one fails with NullPointerException only when
        // fetch or size is first called.
        this.fetchCallback = fetchCallback;
        this.countCallback = countCallback;
    }

    @Override
    public DataResult<T> fetch(Query query) {
        // The query is passed through unchanged, so paging, sorting, filtering and the reported
        // total are all the callback's job.
        return fetchCallback.fetch(query);
    }

    @Override
    public int size(Query query) {
        // This count comes from a separate callback; nothing ensures it matches the total count a
        // fetch returns.
        return countCallback.count(query);
    }
}
