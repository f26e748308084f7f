package com.bellatia;

import com.bellatia.html.HtmlPage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Caches multiple pages in memory
 */
public class BellatiaPageCache {

    private static final BellatiaLog LOG = BellatiaLog.getLogger(BellatiaPageCache.class);

    /**
     * Each thread sees only its own live page. The lock does not make one thread's live page
     * visible to another.
     */
    private final ThreadLocal<HtmlPage> livePages = new ThreadLocal<>();

    private final ConcurrentHashMap<String, HtmlPageReference> cachedPages = new ConcurrentHashMap<>();

    private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

    // HtmlPage cleanup timing constants
    private static final long DISCONNECTED_TIMEOUT_MS = 300000; // 5 minutes
    private static final long CLEAN_INTERVAL_MS = 10000; // 10 seconds
    /**
     * Starting at zero makes the first check clean at once, since now minus 0 exceeds 10000.
     */
    private volatile long lastCleanTime = 0;

    /**
     * Sets the page matching the pageId as the current page, to maintain page
     * state on the server.
     *
     * @param pageId is used to match the current page to the pageId
     *
     * @return the page matching the pageId from the cache.
     */
    public HtmlPage setCurrentPage(String pageId) {
        HtmlPage page = null;
        // A write lock is needed because making a page live re-puts map entries and may run a
        // cleanup.
        rwLock.writeLock().lock();
        try {
            page = getCachedPage(pageId);
            if (page != null) {
                setLivePage(page);
            }
        } finally {
            rwLock.writeLock().unlock();
        }

        return page;
    }

    /**
     * Sets the given page as the current page and caches it by its page id.
     *
     * @param page the page that should be made the current cached page.
     */
    public void setCurrentPage(HtmlPage page) {
        rwLock.writeLock().lock();
        try {
            setLivePage(page);
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    /**
     * Gets the page matching the pageId from the pages cached
     *
     * @param pageId used to find the page which may be cached.
     *
     * @return the page matching the pageId from the cache
     */
    public HtmlPage getPage(String pageId) {
        HtmlPage result = null;
        // This takes the write lock, not the read lock, because both the cleanup and a cache hit
        // remove and re-add map entries.
        rwLock.writeLock().lock();
        try {
            cleanCacheIfNeeded();

            result = getCachedPage(pageId);
        } finally {
            rwLock.writeLock().unlock();
        }
        return result;
    }

    /**
     * Gets the most recently set page for the current thread.
     *
     * @return the current page, or null if none is set.
     */
    public HtmlPage getPage() {
        HtmlPage result = null;
        rwLock.readLock().lock();
        try {
            result = livePages.get();
        } finally {
            rwLock.readLock().unlock();
        }
        return result;
    }

    /**
     * Checks if the page matching the pageId is contained in the cache.
     *
     * @param pageId check if this pageId is cached
     *
     * @return true if the page matching the pageId is contained in cache.
     */
    public boolean contains(String pageId) {
        boolean result = false;
        rwLock.readLock().lock();
        try {
            result = isLivePage(pageId) || (cachedPages.containsKey(pageId) && cachedPages.get(pageId).get() != null);
        } finally {
            rwLock.readLock().unlock();
        }
        return result;
    }

    /**
     * Checks if the page matching the pageId is the live page or is contained
     * in the cache.
     *
     * @param pageId check if this pageId is cached
     *
     * @return true if the page matching the pageId is contained in cache.
     */
    public boolean containsValid(String pageId) {
        boolean result = false;
        rwLock.readLock().lock();
        try {
            result = isLivePage(pageId) || isCachedPage(pageId);
        } finally {
            rwLock.readLock().unlock();
        }
        return result;
    }

    /**
     * Only the calling thread's live page is touched, so no lock is taken. Cached entries are
     * kept.
     */
    void releaseThread() {
        livePages.remove();
    }

    void destroy() {
        rwLock.writeLock().lock();
        try {
            // The calling thread's live page is closed along with every cached page still
            // reachable. Pages live on other threads are closed only if they are also in the map.
            for (HtmlPage page : getPages()) {
                page.closeWebSocket();
            }

            livePages.remove();

            // Clear all cached pages
            for (HtmlPageReference ref : cachedPages.values()) {
                ref.clear();
            }
            cachedPages.clear();
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    private void setLivePage(HtmlPage page) {
        // The page being replaced is put back under its id with a fresh reference, which
        // overwrites any earlier entry, so it can still be found by id.
        if (livePages.get() != null) {
            addCachedPage(livePages.get());
        }

        // Server side page for use by API
        livePages.set(page);
        // Cache page for later reuse
        addCachedPage(page);

        // The cleanup can remove the page just made live if it is already unloaded or timed out.
        cleanCacheIfNeeded();
    }

    private void addCachedPage(HtmlPage page) {
        cachedPages.put(page.getPageId(), new HtmlPageReference(page));
    }

    private boolean isLivePage(String pageId) {
        if (livePages.get() != null && pageId != null) {
            // This assumes the live page's id is non-null.
            return livePages.get().getPageId().equals(pageId);
        }
        return false;
    }

    private boolean isCachedPage(String pageId) {
        return cachedPages.containsKey(pageId) && cachedPages.get(pageId).get() != null;
    }

    private HtmlPage getMostRecentPage() {
        return livePages.get();
    }

    private HtmlPage getCachedPage(String pageId) {
        HtmlPage result = null;
        if (pageId != null) {
            if (isLivePage(pageId)) {
                result = getMostRecentPage();
            } else if (isCachedPage(pageId)) {
                // The entry is removed here and re-added by setLivePage. If its referent is gone
                // by then, null is returned and nothing becomes live.
                HtmlPageReference pageRef = cachedPages.remove(pageId);
                result = pageRef != null ? pageRef.get() : null;
                if (result != null) {
                    setLivePage(result);
                }
            }
        }
        return result;
    }

    private List<HtmlPage> getPages() {
        List<HtmlPage> list = new ArrayList<>();

        if (getMostRecentPage() != null) {
            list.add(getMostRecentPage());
        }

        for (HtmlPageReference ref : cachedPages.values()) {
            HtmlPage page = ref.get();
            // The identity check keeps the live page from being listed twice.
            if (page != null && page != getMostRecentPage()) {
                list.add(page);
            }
        }

        return list;
    }

    private void cleanCacheIfNeeded() {
        long now = System.currentTimeMillis();
        // Cleanup runs at most once per 10 seconds. Every caller holds the write lock, so two
        // cleanups never overlap.
        if (now - lastCleanTime > CLEAN_INTERVAL_MS) { // only clean on a rate
            lastCleanTime = now;
            cleanCache();
        }
    }

    /**
     * Only the calling thread's live page is checked here. Other threads' live pages stay in their
     * thread locals even if their map entries are removed below.
     */
    private void cleanCache() {
        // Check live page first
        HtmlPage livePage = livePages.get();
        if (livePage != null) {
            if (livePage.getPageState() == PageState.UNLOADED ||
                livePage.isUnloaded() ||
                livePage.isDisconnectedTimeout(DISCONNECTED_TIMEOUT_MS)) {
                livePages.remove();
                cachedPages.remove(livePage.getPageId());
            }
        }

        // Clean cached pages - remove collected, unloaded, and abandoned pages
        Iterator<HtmlPageReference> it = cachedPages.values().iterator();
        while (it.hasNext()) {
            HtmlPageReference ref = it.next();
            HtmlPage page = ref.get();

            // An entry whose referent is gone is dropped without further checks.
            if (page == null) {
                it.remove();
                continue;
            }

            // Page state is UNLOADED
            if (page.getPageState() == PageState.UNLOADED) {
                ref.clear();
                it.remove();
                continue;
            }

            // Page reports itself as unloaded
            if (page.isUnloaded()) {
                ref.clear();
                it.remove();
                continue;
            }

            // Page disconnected for longer than the timeout
            if (page.isDisconnectedTimeout(DISCONNECTED_TIMEOUT_MS)) {
                // The message string is built even when debug logging is off.
                LOG.debug(String.format("Cleaning up abandoned page: %s (disconnected for %d ms)", 
                    page.getPageId(), System.currentTimeMillis() - page.getDisconnectedTime()));
                ref.clear();
                it.remove();
            }
        }
    }
}
