/*
 * Lets framework code that only knows BellatiaHttpRequest read a Jakarta servlet request. Most
 * methods forward to the wrapped HttpServletRequest and return its result unchanged. A few convert
 * types: cookies are copied into a new array through JakartaCookie, uploaded parts are wrapped one
 * by one in the nested UploadPart adapter, and sessions go through JakartaHttpSession.of. A
 * ServletException raised while reading parts is rethrown as an IOException, so callers handle one
 * checked exception type.
 */
package com.bellatia.jakarta;

import com.bellatia.BellatiaCookie;
import com.bellatia.BellatiaHttpRequest;
import com.bellatia.BellatiaHttpSession;
import com.bellatia.BellatiaUploadPart;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.Cookie;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpSession;
import jakarta.servlet.http.Part;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Adapter from Jakarta EE's {@link HttpServletRequest} to {@link BellatiaHttpRequest}.
 */
public final class JakartaHttpRequest implements BellatiaHttpRequest {

    private final HttpServletRequest request;

    /**
     * Constructor.
     *
     * @param request the Jakarta request
     */
    public JakartaHttpRequest(HttpServletRequest request) {
        this.request = request;
    }

    @Override
    public String getHeader(String name) {
        return request.getHeader(name);
    }

    @Override
    public String getPathInfo() {
        return request.getPathInfo();
    }

    @Override
    public String getQueryString() {
        return request.getQueryString();
    }

    @Override
    public StringBuffer getRequestURL() {
        return request.getRequestURL();
    }

    @Override
    public String getRequestURI() {
        return request.getRequestURI();
    }

    @Override
    public String getServletPath() {
        return request.getServletPath();
    }

    @Override
    public String getParameter(String name) {
        return request.getParameter(name);
    }

    @Override
    public Map<String, String[]> getParameterMap() {
        return request.getParameterMap();
    }

    @Override
    public String getContentType() {
        return request.getContentType();
    }

    @Override
    public String getCharacterEncoding() {
        return request.getCharacterEncoding();
    }

    @Override
    public String getRemoteAddr() {
        return request.getRemoteAddr();
    }

    @Override
    public String getContextPath() {
        return request.getContextPath();
    }

    @Override
    public BellatiaCookie[] getCookies() {
        Cookie[] cookies = request.getCookies();
        // The servlet API gives null, not an empty array, for a request without cookies, and that
        // null is passed on.
        if (cookies == null) {
            return null;
        }
        BellatiaCookie[] result = new BellatiaCookie[cookies.length];
        for (int i = 0; i < cookies.length; i++) {
            result[i] = JakartaCookie.toWebCookie(cookies[i]);
        }
        return result;
    }

    @Override
    public Collection<BellatiaUploadPart> getParts() throws IOException {
        Collection<Part> parts;
        try {
            parts = request.getParts();
        } catch (ServletException ex) {
            throw new IOException(ex);
        }
        // A null collection stays null instead of becoming an empty list.
        if (parts == null) {
            return null;
        }
        List<BellatiaUploadPart> result = new ArrayList<>(parts.size());
        for (Part part : parts) {
            // Each Part is wrapped, not copied, so UploadPart methods read from the container's
            // part on every call.
            result.add(new UploadPart(part));
        }
        return result;
    }

    @Override
    public BellatiaHttpSession getSession(boolean create) {
        // With create false, this is null when no session exists, and the null is returned instead
        // of being wrapped.
        HttpSession session = request.getSession(create);
        return session != null ? JakartaHttpSession.of(session) : null;
    }

    @Override
    public String getServerName() {
        return request.getServerName();
    }

    @Override
    public String getMethod() {
        return request.getMethod();
    }

    @Override
    public BufferedReader getReader() throws IOException {
        return request.getReader();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // The servlet API allows only one of getReader and getInputStream per request; once one is
        // used, the other throws IllegalStateException, so a caller that parses the body itself
        // must not mix them.
        return request.getInputStream();
    }

    @Override
    public String getScheme() {
        return request.getScheme();
    }

    @Override
    public int getServerPort() {
        return request.getServerPort();
    }

    @Override
    public boolean isSecure() {
        return request.isSecure();
    }

    @Override
    public Enumeration<String> getHeaderNames() {
        return request.getHeaderNames();
    }

    @Override
    public Enumeration<String> getHeaders(String name) {
        return request.getHeaders(name);
    }

    @Override
    public int getContentLength() {
        return request.getContentLength();
    }

    @Override
    public Object getAttribute(String name) {
        return request.getAttribute(name);
    }

    @Override
    public void setAttribute(String name, Object value) {
        request.setAttribute(name, value);
    }

    @Override
    public Locale getLocale() {
        // The container picks the most preferred Accept-Language locale, or its default locale
        // when the header is missing.
        return request.getLocale();
    }

    @Override
    public String changeSessionId() {
        // Gives the session a new id and returns it; the servlet API throws IllegalStateException
        // when the request has no session.
        return request.changeSessionId();
    }

    /**
     * Adapter from a Jakarta {@link Part} to {@link BellatiaUploadPart}.
     */
    private static final class UploadPart implements BellatiaUploadPart {

        private final Part part;

        UploadPart(Part part) {
            this.part = part;
        }

        @Override
        public String getName() {
            return part.getName();
        }

        @Override
        public String getContentType() {
            return part.getContentType();
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return part.getInputStream();
        }

        @Override
        public String getHeader(String name) {
            return part.getHeader(name);
        }
    }
}
