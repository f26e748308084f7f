package com.bellatia;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the pages rendered for HTTP error status codes.
 *
 * <p>A page registered for a status code takes precedence over the default error page.
 * Before the page is written, the status code, the request path and the exception (if any)
 * are stored as request attributes under the standard servlet error attribute names.</p>
 */
public final class ErrorPageRegistry {

    private static final BellatiaLog LOG = BellatiaLog.getLogger(ErrorPageRegistry.class);

    /** Request attribute holding the status code as an Integer. */
    public static final String STATUS_CODE_ATTRIBUTE = "jakarta.servlet.error.status_code";
    /** Request attribute holding the path of the failed request. */
    public static final String REQUEST_URI_ATTRIBUTE = "jakarta.servlet.error.request_uri";
    /** Request attribute holding the exception, if any. */
    public static final String EXCEPTION_ATTRIBUTE = "jakarta.servlet.error.exception";

    private static final ConcurrentHashMap<Integer, Class> errorPages = new ConcurrentHashMap<>();
    private static volatile Class defaultErrorPage;

    private ErrorPageRegistry() {
    }

    /**
     * Sets the page rendered for a status code.
     *
     * @param statusCode The HTTP status code.
     * @param pageClass The page class, or null to remove it.
     */
    public static void setErrorPage(int statusCode, Class pageClass) {
        if (pageClass == null) {
            errorPages.remove(statusCode);
        } else {
            errorPages.put(statusCode, pageClass);
        }
    }

    /**
     * Sets the page rendered for status codes without their own page.
     *
     * @param pageClass The page class, or null for none.
     */
    public static void setDefaultErrorPage(Class pageClass) {
        defaultErrorPage = pageClass;
    }

    /**
     * Returns the page class for a status code, falling back to the default error page.
     *
     * @param statusCode The HTTP status code.
     * @return The page class, or null if none is registered.
     */
    public static Class getErrorPage(int statusCode) {
        Class pageClass = errorPages.get(statusCode);
        return pageClass != null ? pageClass : defaultErrorPage;
    }

    /**
     * Removes all error pages.
     */
    public static void clear() {
        errorPages.clear();
        defaultErrorPage = null;
    }

    /**
     * Renders the error page registered for a status code.
     *
     * @param statusCode The HTTP status code.
     * @param path The path of the failed request.
     * @param exception The exception that caused the error, or null.
     * @param request The request.
     * @param response The response.
     * @return True if an error page was written; false if none is registered or it failed,
     *         in which case the caller sends the error itself.
     */
    public static boolean renderErrorPage(int statusCode, String path, Exception exception,
            BellatiaHttpRequest request, BellatiaHttpResponse response) {
        Class pageClass = getErrorPage(statusCode);
        if (pageClass == null) {
            return false;
        }
        try {
            HttpFile page = (HttpFile) pageClass.getDeclaredConstructor().newInstance();
            request.setAttribute(STATUS_CODE_ATTRIBUTE, statusCode);
            request.setAttribute(REQUEST_URI_ATTRIBUTE, path);
            request.setAttribute(EXCEPTION_ATTRIBUTE, exception);
            response.setStatus(statusCode);
            page.write(request, response);
            return true;
        } catch (Exception ex) {
            LOG.error("Failed to render error page {0} for status {1}", pageClass.getName(), statusCode, ex);
            return false;
        }
    }
}
