package com.bellatia;

import com.bellatia.jakarta.JakartaHttpRequest;
import com.bellatia.jakarta.JakartaHttpResponse;
import com.bellatia.license.LicenseManager;
import com.bellatia.security.AccessLogger;
import com.bellatia.security.ContentSecurityPolicy;
import com.bellatia.security.SecurityHeaders;

import jakarta.servlet.AsyncEvent;
import jakarta.servlet.AsyncListener;
import jakarta.servlet.Filter;
import jakarta.servlet.FilterChain;
import jakarta.servlet.FilterConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;
import jakarta.servlet.annotation.WebFilter;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpServletResponseWrapper;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Servlet filter that intercepts requests for Bellatia pages and forwards them
 * via an internal dispatch. Before dispatching it enforces HTTPS, the request
 * body size limit, session expiry, rate limiting and authentication, and it
 * applies the security and CSP headers.
 */
@WebFilter(urlPatterns = "/*", asyncSupported = true)
public final class BellatiaFilter implements Filter {

    private static final BellatiaLog LOG = BellatiaLog.getLogger(BellatiaFilter.class);

    /**
     * No per-filter state is kept, so nothing needs to be set up or released.
     */
    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        // The finally block signals the thread monitor on every exit, including the early returns
        // for redirects and rejections.
        try {
            HttpServletRequest httpRequest = (HttpServletRequest) request;
            HttpServletResponse httpResponse = (HttpServletResponse) response;
            JakartaHttpRequest bellatiaRequest = new JakartaHttpRequest(httpRequest);

            // HTTPS enforcement - check before any other processing
            if (ApplicationDefaults.isHttpsRequired() && !isRequestSecure(httpRequest)) {
                // Skip redirect for localhost development
                String host = httpRequest.getServerName();
                // Only these two exact host strings skip the redirect. Any other name, including
                // other loopback forms, is redirected.
                if (!"localhost".equals(host) && !"127.0.0.1".equals(host)) {
                    String httpsUrl = buildHttpsUrl(httpRequest);
                    // This is a permanent redirect with no body. Returning here means no later
                    // check, header or session step runs for plain HTTP requests.
                    httpResponse.setStatus(HttpServletResponse.SC_MOVED_PERMANENTLY);
                    httpResponse.setHeader("Location", httpsUrl);
                    return;
                }
            }

            // Request body size enforcement
            long maxBodySize = ApplicationDefaults.getMaxRequestBodySize();
            // A limit of zero or less turns the size check off.
            if (maxBodySize > 0) {
                // This returns -1 when the client sends no Content-Length, so such bodies pass
                // this check.
                long contentLength = httpRequest.getContentLengthLong();
                if (contentLength > maxBodySize) {
                    LOG.warning("Request rejected: body size {0} exceeds maximum {1}",
                        contentLength, maxBodySize);
                    httpResponse.sendError(HttpServletResponse.SC_REQUEST_ENTITY_TOO_LARGE,
                        "Payload Too Large");
                    return;
                }
            }

            // Apply security headers (before any response is sent)
            SecurityHeaders secHeaders = SecurityHeaders.getInstance();
            // The headers are applied before the session, rate limit and auth steps, so responses
            // from here on carry them. The two rejections above go out without them.
            if (secHeaders != null) {
                secHeaders.apply(new JakartaHttpResponse(httpResponse));
            }

            // Register session for this request and thread
            BellatiaSession.register(bellatiaRequest);

            // Check session expiry
            BellatiaSession oSession = BellatiaSession.get();
            // An expired session is invalidated and answered with 401, and the request goes no
            // further.
            if (oSession != null && oSession.isExpired()) {
                LOG.debug("Session expired: {0}", oSession.getId());
                oSession.invalidateSession();
                httpResponse.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Session expired");
                return;
            }

            // Check rate limit for this request
            BellatiaSession session = BellatiaSession.get();
            // Only requests with a session are rate limited. A request without one skips this
            // check.
            if (session != null && !session.checkRateLimit()) {
                LOG.warning("Request rejected: rate limit exceeded for session {0}",
                    session.getId());
                httpResponse.sendError(BellatiaHttpResponse.SC_TOO_MANY_REQUESTS, "Too Many Requests");
                return;
            }

            // Validate domain
            String host = httpRequest.getServerName();
            LicenseManager.getInstance().validateDomain(host);

            // Apply CSP header if configured
            ContentSecurityPolicy csp = ApplicationDefaults.getContentSecurityPolicy();
            if (csp != null) {
                // The report-only header makes browsers report violations without blocking them.
                String headerName = ApplicationDefaults.isCspReportOnly()
                    ? "Content-Security-Policy-Report-Only"
                    : "Content-Security-Policy";
                httpResponse.setHeader(headerName, csp.toString());
            }

            // Check @RequiresAuth annotation
            String path = httpRequest.getRequestURI()
                .substring(httpRequest.getContextPath().length());
            // The path is the URI without the context path: "/app/admin/x" under context "/app"
            // gives "/admin/x". The auth check below uses the session read after the expiry check.
            if (Application.getInstance().requiresAuthentication(path)) {
                // Check if session is authenticated
                if (session == null || !session.isAuthenticated()) {
                    String loginPage = ApplicationDefaults.getLoginPagePath();
                    if (loginPage != null) {
                        String contextPath = httpRequest.getContextPath();
                        // The path is percent-encoded as one parameter, so "/admin/x" becomes
                        // "%2Fadmin%2Fx". The original query string is not carried over.
                        String redirectParam = URLEncoder.encode(path, StandardCharsets.UTF_8);
                        String redirectUrl = contextPath + loginPage + "?redirect=" + redirectParam;
                        httpResponse.sendRedirect(redirectUrl);
                        return;
                    }
                    // No login page configured - return 401
                    LOG.warning("@RequiresAuth page accessed without authentication "
                        + "and no login page configured: {0}", path);
                    httpResponse.sendError(HttpServletResponse.SC_UNAUTHORIZED);
                    return;
                }
            }

            // With path "/home" the request is forwarded to "/bellatia.page.store/home", using the
            // original, unwrapped request and response.
            if (Application.getInstance().pageMatch(path)) {
                LOG.debug("Forwarding Bellatia page request: {0}", path);
                // Forward to the internal page store path
                String forwardPath = String.format("/%s%s",
                    "bellatia.page.store", path);
                request.getRequestDispatcher(forwardPath).forward(request, response);
            } else {
                LOG.trace("Passing through non-Bellatia request: {0}", path);
                // Wrap response to detect error codes set by the downstream
                // filter chain, so that a custom error page can be rendered.
                ErrorCapturingResponse wrapper = new ErrorCapturingResponse(httpResponse);
                // Downstream sendError calls are only recorded by the wrapper. The real response
                // gets no error status until it is handled below.
                chain.doFilter(request, wrapper);
                // Nothing is rendered or replayed once the response is committed.
                if (wrapper.hasError() && !httpResponse.isCommitted()) {
                    // Try to render a custom error page; fall back to the original error
                    JakartaHttpResponse webResponse = new JakartaHttpResponse(httpResponse);
                    if (!ErrorPageRegistry.renderErrorPage(
                            wrapper.getErrorCode(), path, null, bellatiaRequest, webResponse)) {
                        // This falls back to the container's error handling with the captured code
                        // and, when present, the captured message.
                        if (wrapper.getErrorMessage() != null) {
                            httpResponse.sendError(
                                wrapper.getErrorCode(), wrapper.getErrorMessage());
                        } else {
                            httpResponse.sendError(wrapper.getErrorCode());
                        }
                    }
                }
            }

            // Access logging
            if (request.isAsyncStarted()) {
                // Pages are written asynchronously, so their status is known only on completion.
                request.getAsyncContext().addListener(new AsyncListener() {
                    public void onComplete(AsyncEvent event) {
                        AccessLogger.log(bellatiaRequest, new JakartaHttpResponse(httpResponse));
                    }
                    public void onTimeout(AsyncEvent event) { }
                    public void onError(AsyncEvent event) { }
                    public void onStartAsync(AsyncEvent event) { }
                });
            } else {
                AccessLogger.log(bellatiaRequest, new JakartaHttpResponse(
                    (HttpServletResponse) response));
            }
        } finally {
            // Signal the thread monitor that this request's thread is done
            BellatiaThreadMonitor.threadComplete();
        }
    }

    @Override
    public void destroy() {
    }

    /**
     * Checks if the request is secure (HTTPS), including reverse proxy scenarios.
     *
     * @param request the HTTP servlet request
     * @return true if the request is over HTTPS
     */
    private boolean isRequestSecure(HttpServletRequest request) {
        // X-Forwarded-Proto is consulted only when the connection itself is not secure. The value
        // is compared case-insensitively, and a missing header counts as not secure.
        if (request.isSecure()) {
            return true;
        }
        // Check X-Forwarded-Proto header for reverse proxy scenarios
        String forwardedProto = request.getHeader("X-Forwarded-Proto");
        return "https".equalsIgnoreCase(forwardedProto);
    }

    /**
     * Builds the HTTPS URL equivalent of the current request.
     *
     * @param request the HTTP servlet request
     * @return the HTTPS URL
     */
    private String buildHttpsUrl(HttpServletRequest request) {
        StringBuilder url = new StringBuilder("https://");
        url.append(request.getServerName());

        // The request's own port serves plain HTTP, so the URL keeps no port and goes to the
        // default HTTPS port.

        // The request URI already includes the context path and is used undecoded. A query string
        // is appended only when present.
        url.append(request.getRequestURI());

        String queryString = request.getQueryString();
        if (queryString != null) {
            url.append("?").append(queryString);
        }

        return url.toString();
    }

    /**
     * Response wrapper that captures the error code set by {@code sendError()}
     * during downstream filter chain processing. The container's default error
     * handler would normally render its own error page; by intercepting the
     * call we can render a custom page instead.
     */
    private static class ErrorCapturingResponse extends HttpServletResponseWrapper {

        /**
         * This stays zero until sendError is called. setStatus is not overridden, so statuses set
         * that way reach the real response and never count as errors.
         */
        private int errorCode;
        private String errorMessage;

        ErrorCapturingResponse(HttpServletResponse response) {
            super(response);
        }

        @Override
        public void sendError(int sc) throws IOException {
            // The status is not passed on here. The filter decides afterwards whether to render a
            // custom page or replay the error.
            this.errorCode = sc;
            // Do NOT call super.sendError() — suppress container error page
        }

        @Override
        public void sendError(int sc, String msg) throws IOException {
            this.errorCode = sc;
            this.errorMessage = msg;
            // Do NOT call super.sendError() — suppress container error page
        }

        int getErrorCode() {
            return errorCode;
        }

        String getErrorMessage() {
            return errorMessage;
        }

        boolean hasError() {
            // Only codes of 400 and above count, so the initial zero means no error.
            return errorCode >= 400;
        }
    }
}
