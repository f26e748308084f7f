package com.bellatia.testing;

import com.bellatia.BellatiaCookie;
import com.bellatia.BellatiaHttpRequest;
import com.bellatia.BellatiaHttpSession;
import com.bellatia.BellatiaUploadPart;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * In-memory HTTP request for tests: a GET from a browser on localhost with an empty body.
 * <p>
 * The path is the part of the URL after the context path and may carry a query string, whose
 * parameters become the request parameters: "/search?q=abc" gives getParameter("q") "abc".
 * </p>
 */
public class MockBellatiaHttpRequest implements BellatiaHttpRequest {

    private final String path;
    private final String queryString;
    private final Map<String, String[]> parameters = new LinkedHashMap<>();
    /**
     * Header names are matched ignoring case, as in HTTP.
     */
    private final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Object> attributes = new HashMap<>();
    private String contextPath = "";
    private String method = "GET";
    private Locale locale = Locale.getDefault();
    private BellatiaHttpSession session;

    /**
     * Creates a request for "/".
     */
    public MockBellatiaHttpRequest() {
        this("/");
    }

    /**
     * Creates a request for a path.
     *
     * @param path The path after the context path, optionally with a query string.
     */
    public MockBellatiaHttpRequest(String path) {
        int q = path.indexOf('?');
        this.path = q >= 0 ? path.substring(0, q) : path;
        this.queryString = q >= 0 ? path.substring(q + 1) : null;
        if (queryString != null) {
            for (String pair : queryString.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq >= 0 ? pair.substring(0, eq) : pair, StandardCharsets.UTF_8);
                String value = eq >= 0 ? URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8) : "";
                String[] old = parameters.get(name);
                String[] values = old == null ? new String[1] : Arrays.copyOf(old, old.length + 1);
                values[values.length - 1] = value;
                parameters.put(name, values);
            }
        }
        headers.put("Host", List.of("localhost"));
    }

    /**
     * Sets the session this request belongs to.
     *
     * @param session The session, or null for none.
     */
    public void setSession(BellatiaHttpSession session) {
        this.session = session;
    }

    /**
     * @param contextPath The context path, "" for the root context.
     */
    public void setContextPath(String contextPath) {
        this.contextPath = contextPath;
    }

    /**
     * @param method The HTTP method, such as "GET" or "POST".
     */
    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Sets the client's locale, which is also sent as the Accept-Language header.
     *
     * @param locale The locale.
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
        headers.put("Accept-Language", List.of(locale.toLanguageTag()));
    }

    @Override
    public String getHeader(String name) {
        List<String> values = headers.get(name);
        return values != null && !values.isEmpty() ? values.get(0) : null;
    }

    @Override
    public String getPathInfo() {
        return null;
    }

    @Override
    public String getQueryString() {
        return queryString;
    }

    @Override
    public StringBuffer getRequestURL() {
        return new StringBuffer(getScheme()).append("://").append(getServerName()).append(getRequestURI());
    }

    @Override
    public String getRequestURI() {
        return contextPath + path;
    }

    @Override
    public String getServletPath() {
        return path;
    }

    @Override
    public String getParameter(String name) {
        String[] values = parameters.get(name);
        return values != null ? values[0] : null;
    }

    @Override
    public Map<String, String[]> getParameterMap() {
        return Collections.unmodifiableMap(parameters);
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getCharacterEncoding() {
        return StandardCharsets.UTF_8.name();
    }

    @Override
    public String getRemoteAddr() {
        return "127.0.0.1";
    }

    @Override
    public String getContextPath() {
        return contextPath;
    }

    @Override
    public BellatiaCookie[] getCookies() {
        return null;
    }

    @Override
    public Collection<BellatiaUploadPart> getParts() {
        return Collections.emptyList();
    }

    /**
     * Without a session, create gives the request a new MockBellatiaHttpSession.
     */
    @Override
    public BellatiaHttpSession getSession(boolean create) {
        if (session == null && create) {
            session = new MockBellatiaHttpSession();
        }
        return session;
    }

    @Override
    public String getServerName() {
        return "localhost";
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public BufferedReader getReader() {
        return new BufferedReader(new StringReader(""));
    }

    @Override
    public InputStream getInputStream() {
        return new ByteArrayInputStream(new byte[0]);
    }

    @Override
    public String getScheme() {
        return "http";
    }

    @Override
    public int getServerPort() {
        return 80;
    }

    @Override
    public boolean isSecure() {
        return false;
    }

    @Override
    public Enumeration<String> getHeaderNames() {
        return Collections.enumeration(new ArrayList<>(headers.keySet()));
    }

    @Override
    public Enumeration<String> getHeaders(String name) {
        List<String> values = headers.get(name);
        return Collections.enumeration(values != null ? values : Collections.emptyList());
    }

    @Override
    public int getContentLength() {
        return -1;
    }

    @Override
    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    @Override
    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    /**
     * Works for a MockBellatiaHttpSession; other sessions keep their id.
     */
    @Override
    public String changeSessionId() {
        BellatiaHttpSession current = getSession(false);
        if (current == null) {
            throw new IllegalStateException("No session");
        }
        if (current instanceof MockBellatiaHttpSession) {
            return ((MockBellatiaHttpSession) current).changeId();
        }
        return current.getId();
    }
}
