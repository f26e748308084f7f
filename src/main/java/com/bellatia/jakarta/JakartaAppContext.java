/*
 * Lets code written against AppContext use a Jakarta servlet context. Every method passes its
 * argument straight to the wrapped ServletContext and returns its result unchanged, so nulls,
 * paths and attribute values behave as the container defines them.
 */
package com.bellatia.jakarta;

import com.bellatia.AppContext;

import jakarta.servlet.ServletContext;

import java.io.InputStream;

/**
 * Adapter from Jakarta EE's {@link ServletContext} to {@link AppContext}.
 */
public final class JakartaAppContext implements AppContext {

    /**
     * The adapter's only state; it adds no caching or attributes of its own.
     */
    private final ServletContext context;

    /**
     * Constructor.
     *
     * @param context the servlet context
     */
    public JakartaAppContext(ServletContext context) {
        this.context = context;
    }

    @Override
    public String getContextPath() {
        return context.getContextPath();
    }

    @Override
    public InputStream getResourceAsStream(String path) {
        return context.getResourceAsStream(path);
    }

    @Override
    public String getRealPath(String path) {
        return context.getRealPath(path);
    }

    @Override
    public Object getAttribute(String key) {
        return context.getAttribute(key);
    }

    @Override
    public void setAttribute(String key, Object value) {
        context.setAttribute(key, value);
    }

    @Override
    public String getInitParameter(String key) {
        return context.getInitParameter(key);
    }

    @Override
    public String getMimeType(String file) {
        return context.getMimeType(file);
    }
}
