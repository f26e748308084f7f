/*
 * Handles GET and POST by moving each request onto an async context, where it is wrapped in the
 * container-agnostic request and response types and tied to the session. Access rules for the page
 * class resolved from the path info are checked first, and a denial ends with a redirect or error
 * status. Otherwise the page file created for the request writes the response, and a failure or
 * missing page goes to a custom error page, falling back to a plain 500 or 404 while the response
 * is uncommitted.
 */
package com.bellatia;

import com.bellatia.jakarta.JakartaHttpRequest;
import com.bellatia.jakarta.JakartaHttpResponse;
import com.bellatia.security.AccessCheckResult;

import jakarta.servlet.AsyncContext;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

/**
 * Servlet that renders Bellatia pages asynchronously.
 */
public final class BellatiaServlet extends HttpServlet {

    private static final BellatiaLog LOG = BellatiaLog.getLogger(BellatiaServlet.class);

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException {
        processRequest(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException {
        processRequest(request, response);
    }

    protected void processRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException {
        // Use async mode to decouple page processing from the container request thread.
        AsyncContext asyncContext = request.startAsync();
        // The lambda runs on a container-managed thread, so the request thread returns at once;
        // each exit path inside calls complete() to end the async response.
        asyncContext.start(() -> {
            try {
                BellatiaHttpRequest webRequest = new JakartaHttpRequest(request);
                BellatiaHttpResponse webResponse = new JakartaHttpResponse(response);

                // Repeats the filter's registration because the filter registers per request and
                // thread, and this code runs on a different thread.
                BellatiaSession.register(webRequest);

                // Check access control before processing
                Class pageClass = Application.getInstance().resolvePageClass(webRequest.getPathInfo());
                // A null class skips the access check, leaving createFile to decide whether the
                // request becomes a 404.
                if (pageClass != null) {
                    AccessCheckResult accessResult = Application.getInstance().checkAccess(pageClass);
                    if (!accessResult.isAllowed()) {
                        try {
                            // A redirect URL, when present, wins over the status code.
                            if (accessResult.getRedirectUrl() != null) {
                                webResponse.sendRedirect(accessResult.getRedirectUrl());
                            } else {
                                webResponse.sendError(accessResult.getStatusCode(), "Access denied");
                            }
                        } catch (IOException ex) {
                            LOG.debug("Error sending security response for: {0}", webRequest.getPathInfo());
                        }
                        // The early return skips the rendering below, so the context is completed
                        // here.
                        asyncContext.complete();
                        return;
                    }
                }

                HttpFile httpFile = Application.getInstance().createFile(webRequest);

                if (httpFile != null) {
                    LOG.debug("Processing page: {0}", webRequest.getPathInfo());
                    try {
                        httpFile.write(webRequest, webResponse);
                    } catch (Exception ex) {
                        LOG.error("Error rendering page: {0}", webRequest.getPathInfo(), ex);
                        // Once committed, status and headers are already sent and cannot be
                        // replaced, so the exception is only logged.
                        if (!response.isCommitted() &&
                            !ErrorPageRegistry.renderErrorPage(
                                BellatiaHttpResponse.SC_INTERNAL_SERVER_ERROR, webRequest.getPathInfo(), ex, webRequest, webResponse)) {
                            try {
                                response.sendError(BellatiaHttpResponse.SC_INTERNAL_SERVER_ERROR);
                            } catch (IOException ioEx) {
                                LOG.error("Failed to send error response", ioEx);
                            }
                        }
                    }
                } else {
                    LOG.warning("No page found for path: {0}", webRequest.getPathInfo());
                    if (!response.isCommitted() &&
                        !ErrorPageRegistry.renderErrorPage(
                            BellatiaHttpResponse.SC_NOT_FOUND, webRequest.getPathInfo(), null, webRequest, webResponse)) {
                        try {
                            response.sendError(BellatiaHttpResponse.SC_NOT_FOUND);
                        } catch (IOException ioEx) {
                            LOG.error("Failed to send error response", ioEx);
                        }
                    }
                }

                asyncContext.complete();
            } catch (RuntimeException ex) {
                LOG.error("Unhandled error processing request", ex);
                asyncContext.complete();
            } finally {
                BellatiaThreadMonitor.threadComplete();
            }
        });
    }
}
