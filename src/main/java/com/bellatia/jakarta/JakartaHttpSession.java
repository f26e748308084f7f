package com.bellatia.jakarta;

import com.bellatia.BellatiaHttpSession;

import jakarta.servlet.http.HttpSession;

import java.util.Enumeration;

/**
 * Adapter from Jakarta EE's {@link HttpSession} to {@link BellatiaHttpSession}.
 */
public final class JakartaHttpSession implements BellatiaHttpSession {

    private final HttpSession session;

    /**
     * Constructor.
     *
     * @param session the Jakarta session
     */
    public JakartaHttpSession(HttpSession session) {
        this.session = session;
    }

    @Override
    public String getId() {
        return session.getId();
    }

    @Override
    public long getCreationTime() {
        return session.getCreationTime();
    }

    @Override
    public long getLastAccessedTime() {
        return session.getLastAccessedTime();
    }

    @Override
    public void setMaxInactiveInterval(int interval) {
        session.setMaxInactiveInterval(interval);
    }

    @Override
    public int getMaxInactiveInterval() {
        return session.getMaxInactiveInterval();
    }

    @Override
    public Object getAttribute(String name) {
        return session.getAttribute(name);
    }

    @Override
    public Enumeration<String> getAttributeNames() {
        return session.getAttributeNames();
    }

    @Override
    public void setAttribute(String name, Object value) {
        session.setAttribute(name, value);
    }

    @Override
    public void removeAttribute(String name) {
        session.removeAttribute(name);
    }

    @Override
    public void invalidate() {
        session.invalidate();
    }

    @Override
    public boolean isNew() {
        return session.isNew();
    }
}
