package com.bellatia.css;

import com.bellatia.BellatiaHttpRequest;
import com.bellatia.BellatiaHttpResponse;
import com.bellatia.HttpFile;
import com.bellatia.HttpFileException;
import com.bellatia.security.CacheControl;

import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base class for CSS file endpoints.
 *
 * <p>Static CSS files are served with static-resource cache control and a versioned ETag.
 * Dynamic CSS files are served with revalidating cache control.</p>
 *
 * <p>Static files with names are cached in a bounded cache to avoid
 * repeated CSS generation. When the cache reaches MAX_CACHE_SIZE, one
 * entry is evicted.</p>
 */
public abstract class CssFile extends HttpFile {
	private final String name;
	private final boolean dynamic;
	private CssStyleSheet styleSheet;

	/** Bounded cache of generated stylesheets keyed by name. */
	private static final ConcurrentHashMap<String, CssStyleSheet> cache = new ConcurrentHashMap<>();

	/** Maximum number of cached stylesheets before eviction kicks in. */
	private static final int MAX_CACHE_SIZE = 100;

	/**
	 * Captured at class-init time. Used as the ETag version component so it
	 * changes after a server restart.
	 */
	private static final long STARTUP_TIME = System.currentTimeMillis();

	/**
	 * Creates a dynamic (non-cached) CSS file. The stylesheet is regenerated on every
	 * request and served with revalidating cache control.
	 */
	public CssFile() {
		// Dynamic files never read or write the cache, so this name is never a key.
		this.name = "";
		this.dynamic = true;
	}

	/**
	 * Creates a static (cached) CSS file. The stylesheet is generated once and cached
	 * by name in a bounded cache. Static files are served with static-resource
	 * cache control.
	 *
	 * @param name unique name for this stylesheet used as the cache key
	 */
	public CssFile(final String name) {
		this.name = name;
		this.dynamic = false;
	}

	@Override
	protected boolean initializeFile() {
		setContentType("text/css");
		// A cache control set beforehand is kept, and in that case no ETag is added.
		if (getCacheControl() == null) {
			if (dynamic) {
				setCacheControl(CacheControl.revalidate());
			} else {
				// The ETag joins name and startup time, for example "main-12345", so it changes
				// after every restart.
				setCacheControl(CacheControl.staticResources());
				// Version the ETag with the startup time.
				setResponseHeader("ETag", etag());
			}
		}
		return true;
	}

	/**
	 * A static file whose current ETag the client sends in If-None-Match is answered 304 without
	 * a body.
	 */
	@Override
	public void write(BellatiaHttpRequest req, BellatiaHttpResponse resp) throws HttpFileException {
		if (!dynamic && getCacheControl() == null && etag().equals(req.getHeader("If-None-Match"))) {
			resp.setStatus(BellatiaHttpResponse.SC_NOT_MODIFIED);
			resp.setHeader("Cache-Control", CacheControl.staticResources().toString());
			resp.setHeader("ETag", etag());
			return;
		}
		super.write(req, resp);
	}

	private String etag() {
		return "\"" + name + "-" + STARTUP_TIME + "\"";
	}

	@Override
	protected void createFile() {
		// A cached sheet is shared by all requests for that name and is not initialized again.
		final CssStyleSheet cached = dynamic ? null : cache.get(name);
		if (cached != null) {
			styleSheet = cached;
		} else if (!dynamic) {
			// Eviction runs before put, so adding a new name to a full cache drops one existing
			// entry first.
			styleSheet = createStyleSheet();
			styleSheet.initialize();
			// Enforce the maximum cache size.
			if (cache.size() >= MAX_CACHE_SIZE) {
				evictOldestEntry();
			}
			cache.put(name, styleSheet);
		} else {
			styleSheet = createStyleSheet();
			styleSheet.initialize();
		}
	}

	/**
	 * Evicts one entry from the cache: the first key returned by the
	 * ConcurrentHashMap's iteration order.
	 */
	private static void evictOldestEntry() {
		java.util.Enumeration<String> keys = cache.keys();
		if (keys.hasMoreElements()) {
			cache.remove(keys.nextElement());
		}
	}

	/**
	 * Removes all entries from the stylesheet cache.
	 */
	public static void clearCache() {
		cache.clear();
	}

	/**
	 * Creates the stylesheet for this CSS file. Called once for static files, or
	 * on every request for dynamic files.
	 *
	 * @return the stylesheet to serve
	 */
	protected abstract CssStyleSheet createStyleSheet();

	@Override
	protected void toString(final StringBuilder sb) {
		// styleSheet is assigned in createFile, which must run before this method.
		sb.append(styleSheet.toString());
	}
}
