package com.bellatia;

import com.bellatia.annotations.Page;
import com.bellatia.security.CacheControl;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Base for content served over HTTP. Each request goes through initialize, which captures request
 * state, runs the initializeFile, createFile and onCreated hooks and applies the collected
 * headers. Subclasses render through toString(StringBuilder), and the instance fields hold one
 * request's state.
 */
public abstract class HttpFile {
	private BellatiaHttpRequest request;
	private BellatiaHttpResponse response;
	private String sessionId;
	private String host;
	private String fullUrl;
	private String servletPath;
	private String documentUrl;
	private RequestParameters originalParams;
	private UrlParameters urlParameters;
	private boolean writeComplete; // true once the content has been written to the response
	private final ResponseHeaders responseHeaders = new ResponseHeaders();
	private CacheControl cacheControl;
	
	public HttpFile() {}
	
	/**
	 * Initializes first, which includes createFile, then writes only if the response is not yet
	 * committed. On a committed response nothing is written and onWriteComplete is not called. An
	 * IOException from the writer is rethrown unchecked, tagged with the request URL.
	 */
	public void write(BellatiaHttpRequest req, BellatiaHttpResponse resp) throws HttpFileException {
		if (!initialize(req, resp)) return;
		
		try {
			if (!resp.isCommitted()) {
				PrintWriter out = resp.getWriter();
				out.println(toString());
				// Set before the hook so that onWriteComplete already sees isWritten() as true.
				writeComplete = true;
				onWriteComplete();
			}	
		}
		catch(IOException ex) {
			throw new HttpFileException(req.getRequestURL().toString(), ex);
		}
	}
	
	/**
	 * Runs createFile alone, with no request initialization and no header application.
	 */
	public final void create() { createFile(); }
	
	public void setUrlParameters(UrlParameters urlParams) {
		urlParameters = urlParams;
	}
	
	public final BellatiaHttpRequest getHttpRequest(){ return request; }
	
	public final BellatiaHttpResponse getWebResponse() { return response; }
	
	public String getSessionId() { return sessionId; }
	
	public String getHost() { return host; }

	/**
	 * Returns the complete URL of the current Http request.
	 * @return
	 */
	public final String getFullUrl() { return fullUrl; }
	
	/**
	 * Returns the URL of the document without any parameters.
	 * @return
	 */
	public final String getDocumentUrl() { return documentUrl; }
	
	public String getServletPath() { return servletPath; }

	/**
	 * Note that this is not the same as getParameters().
	 * This returns the parameters captured when the file
	 * was initialized.
	 */
	public final RequestParameters getOriginalParameters() {
		return originalParams;
	}
	
	public final RequestParameters getParameters() {
		// Built fresh from the live request on every call, unlike the accessors below, which read
		// the snapshot taken in initialize.
		return new RequestParameters(request.getParameterMap());
	}
	
	public final boolean hasParameter(String name) {
		return originalParams.getParameter(name) != null;
	}
	
	public final String getParameter(String name) {
		return originalParams.getParameter(name);
	}
	
	public final String[] getParameterValues(String name) {
		return originalParams.getParameterValues(name);
	}
	
	/**
	 * Returns null when the parameter is absent, out of range or unparsable. Integer.parseInt does
	 * not trim, so " 5" yields null.
	 */
	public final Integer getParameterAsInt(String name) {
		Integer paramInt = null;

		try {
			String param = getParameter(name);
			if (param != null) {
				paramInt = Integer.parseInt(param);
			}
		}
		catch(NumberFormatException ex) {
			//intentionally blank...
		}

		return paramInt;
	}

	/**
	 * Never returns null. An absent parameter gives an empty list, and unparsable values are
	 * dropped, so the list can be shorter than the value array.
	 */
	public final List<Integer> getParametersAsInt(String name) {
		ArrayList<Integer> params = new ArrayList<Integer>();
		String[] pstrs = getParameterValues(name);
		if (pstrs != null) {
			for (String param : pstrs) {
				try {
					params.add(Integer.parseInt(param));
				}
				catch(NumberFormatException ex) {
					//intentionally blank...
				}
			}
		}

		return params;
	}

	/**
	 * Values outside the short range also return null, e.g. "40000".
	 */
	public final Short getParameterAsShort(String name) {
		Short paramShort = null;

		try {
			String param = getParameter(name);
			if (param != null) {
				paramShort = Short.parseShort(param);
			}
		}
		catch(NumberFormatException ex) {
			//intentionally blank...
		}

		return paramShort;
	}

	public final List<Short> getParametersAsShort(String name) {
		ArrayList<Short> params = new ArrayList<Short>();
		String[] pstrs = getParameterValues(name);
		if (pstrs != null) {
			for (String param : pstrs) {
				try {
					params.add(Short.parseShort(param));
				}
				catch(NumberFormatException ex) {
					//intentionally blank...
				}
			}
		}

		return params;
	}

	public final Long getParameterAsLong(String name) {
		Long paramLong = null;

		try {
			String param = getParameter(name);
			if (param != null) {
				paramLong = Long.parseLong(param);
			}
		}
		catch(NumberFormatException ex) {
			//intentionally blank...
		}

		return paramLong;
	}

	public final List<Long> getParametersAsLong(String name) {
		ArrayList<Long> params = new ArrayList<Long>();
		String[] pstrs = getParameterValues(name);
		if (pstrs != null) {
			for (String param : pstrs) {
				try {
					params.add(Long.parseLong(param));
				}
				catch(NumberFormatException ex) {
					//intentionally blank...
				}
			}
		}

		return params;
	}

	/**
	 * Float.parseFloat trims whitespace and accepts forms such as "1e3" and "NaN", so these parse
	 * where the integer variants return null.
	 */
	public final Float getParameterAsFloat(String name) {
		Float paramFloat = null;

		try {
			String param = getParameter(name);
			if (param != null) {
				paramFloat = Float.parseFloat(param);
			}
		}
		catch(NumberFormatException ex) {
			//intentionally blank...
		}

		return paramFloat;
	}

	public final List<Float> getParametersAFloat(String name) {
		ArrayList<Float> params = new ArrayList<Float>();
		String[] pstrs = getParameterValues(name);
		if (pstrs != null) {
			for (String param : pstrs) {
				try {
					params.add(Float.parseFloat(param));
				}
				catch(NumberFormatException ex) {
					//intentionally blank...
				}
			}
		}

		return params;
	}

	/**
	 * False both when no UrlParameters were set and when they are empty.
	 */
	public boolean hasUrlParams() {
		return (urlParameters != null && !urlParameters.isEmpty());
	}
	
	public UrlParameters getUrlParameters() { return urlParameters; }
	
	/**
	 * Returns true once the content has been written to the response.
	 * Check isCommitted() on the HTTP response for mid-render detection.
	 */
	protected final boolean isWritten() { return writeComplete; }

	/**
	 * Sets the HTTP Cache-Control header on the response.
	 * Takes effect only if set before the response headers are applied,
	 * i.e. no later than initializeFile().
	 */
	protected void setCacheControl(CacheControl cacheControl) {
		this.cacheControl = cacheControl;
	}

	/**
	 * Returns the CacheControl set for this file, or null if not configured.
	 */
	public CacheControl getCacheControl() { return cacheControl; }

	protected void setContentType(String contentType) {
		responseHeaders.setContentType(contentType);
	}

	protected void setCharacterEncoding(String encoding) {
		responseHeaders.setCharacterEncoding(encoding);
	}

	protected void setResponseHeader(String name, String value) {
		responseHeaders.setHeader(name, value);
	}

	protected void addResponseHeader(String name, String value) {
		responseHeaders.addHeader(name, value);
	}

	/**
	 * On a committed response this returns "" without initializing, so no hooks run and no headers
	 * are applied.
	 */
	public final String toString(BellatiaHttpRequest req, BellatiaHttpResponse resp) {
		if (!resp.isCommitted()) {
			initialize(req, resp);
			return toString();
		}
		return "";
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder(0);
		toString(sb);
		return sb.toString();
	}

	protected abstract void toString(StringBuilder sb);

	/** Returns the first (primary) URL path for the given page class. */
	public static String getPath(Class<? extends HttpFile> pageClass) {
		// Requires pageClass to carry @Page. Precedence is value, then path, then the first entry
		// of paths; the result is blank if all are empty.
		Page annotation = pageClass.getAnnotation(Page.class);
		String path = annotation.value();
		if (path.isBlank()) {
			path = annotation.path();
			if (path.isBlank() && annotation.paths().length > 0)
				path = annotation.paths()[0];
		}
		return path;
	}

	/** Builds the URL for a page class, substituting path variables in order. */
	public static String getUrl(Class<? extends HttpFile> pageClass, Object... urlParams) {
		// Each argument replaces the leftmost {name} placeholder, whatever its name. With path
		// "/user/{id}/post/{pid}" and arguments 7, 12 the result is "/user/7/post/12". Surplus
		// arguments are ignored, and missing ones leave placeholders in place.
		String url = getPath(pageClass);
		for (Object urlParam : urlParams) {
			if (url.contains("{") && url.contains("}")) {
				// quoteReplacement keeps '$' and '\' in argument values literal instead of being
				// read as group references.
				url = url.replaceFirst("\\{([^}]+)\\}", Matcher.quoteReplacement(urlParam.toString()));
			}
		}
		return url;
	}

	/**
	 * Order matters: initializeFile runs before headers are applied, so a subclass can still set
	 * content type, headers and cache control there. Returning false skips header application,
	 * createFile and onCreated. Any exception from these steps is rethrown as HttpFileException
	 * carrying fullUrl.
	 */
	private boolean initialize(BellatiaHttpRequest req, BellatiaHttpResponse resp) throws HttpFileException {
		this.request = req;
		this.response = resp;
		BellatiaHttpSession session = req.getSession(false);
		sessionId = session != null ? session.getId() : null;
		host = req.getHeader("host");
		servletPath = req.getServletPath();
		documentUrl = req.getRequestURL().toString();
		documentUrl = documentUrl.replaceAll("bellatia.page.store", "");
		documentUrl = documentUrl.replaceAll("//", "/");
		documentUrl = documentUrl.replaceAll(":/", "://");
		// Any host not containing "localhost" gets its http scheme rewritten to https, in both
		// documentUrl and fullUrl.
		if (host == null || !host.contains("localhost")) {
			documentUrl = documentUrl.replaceFirst("^http:", "https:");
		}
		fullUrl = documentUrl + (req.getQueryString() != null ? "?" + req.getQueryString() : "");
		originalParams = new RequestParameters(getHttpRequest());
		try {
			if (!initializeFile()) return false;
			// Apply CacheControl before the headers are applied to the response
			if (cacheControl != null) {
				// Added last as a set entry, so it replaces any Cache-Control set or added earlier
				// through setResponseHeader or addResponseHeader.
				responseHeaders.setHeader("Cache-Control", cacheControl.toString());
			}
			responseHeaders.apply(resp);
			createFile();
			onCreated();
			return true;
		} catch (Exception ex) {
			throw new HttpFileException(fullUrl, ex);
		}
	}

	/**
	 * Collects response header state (content type, character encoding,
	 * and arbitrary headers) and applies it to the response in a single
	 * step after {@code initializeFile()} completes.
	 */
	private static class ResponseHeaders {
		/**
		 * Third element of each header entry: false replaces existing values of that name, true
		 * appends another.
		 */
		private static final boolean SET = false;
		private static final boolean ADD = true;

		private String contentType;
		private String characterEncoding;
		private final java.util.List<Object[]> headers = new java.util.ArrayList<>();

		private void setContentType(String contentType) {
			this.contentType = contentType;
		}

		private void setCharacterEncoding(String encoding) {
			this.characterEncoding = encoding;
		}

		private void setHeader(String name, String value) {
			headers.add(new Object[]{ name, value, SET });
		}

		private void addHeader(String name, String value) {
			headers.add(new Object[]{ name, value, ADD });
		}

		/**
		 * Entries apply in insertion order, so a set after an add of the same name discards the
		 * added values. Content type is applied before character encoding.
		 */
		private void apply(BellatiaHttpResponse response) {
			if (contentType != null) response.setContentType(contentType);
			if (characterEncoding != null) response.setCharacterEncoding(characterEncoding);
			for (Object[] header : headers) {
				if ((boolean) header[2]) {
					response.addHeader((String) header[0], (String) header[1]);
				} else {
					response.setHeader((String) header[0], (String) header[1]);
				}
			}
		}
	}

	/**
	 * Return false to stop initialization before headers are applied and createFile runs.
	 */
	protected boolean initializeFile() { return true; }

	protected abstract void createFile();

	/// Called once after createFile() completes, before the content is written.
	protected void onCreated() {}

	/// Called once after the content has been written to the response.
	protected void onWriteComplete() {}
}
