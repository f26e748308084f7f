package com.bellatia.test;

import com.bellatia.AppContext;

import java.io.InputStream;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * Application context for tests: the root context, whose resources are read from the classpath.
 */
public class TestAppContext implements AppContext {

    private final Map<String, Object> attributes = new HashMap<>();

    @Override
    public String getContextPath() {
        return "";
    }

    /**
     * Reads the resource from the classpath; a leading '/' is ignored.
     */
    @Override
    public InputStream getResourceAsStream(String path) {
        String name = path.startsWith("/") ? path.substring(1) : path;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = TestAppContext.class.getClassLoader();
        }
        return loader.getResourceAsStream(name);
    }

    /**
     * There is no web application directory, so no path maps to a file.
     */
    @Override
    public String getRealPath(String path) {
        return null;
    }

    @Override
    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    @Override
    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    @Override
    public String getInitParameter(String key) {
        return null;
    }

    @Override
    public String getMimeType(String file) {
        return URLConnection.guessContentTypeFromName(file);
    }
}
