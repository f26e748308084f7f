package com.bellatia.jakarta;

import com.bellatia.BellatiaHttpSession;

import jakarta.servlet.http.HttpSession;

import java.util.Enumeration;

/**
 * Adapter from Jakarta EE's {@link HttpSession} to {@link BellatiaHttpSession}.
 */
public final class JakartaHttpSession implements BellatiaHttpSession {

    private static final String WRAPPER = "bellatia.httpsession";

    private final HttpSession session;

    /**
     * Constructor.
     *
     * @param session the Jakarta session
     */
    public JakartaHttpSession(HttpSession session) {
        this.session = session;
    }

    /**
     * Returns the session's one wrapper, kept in the session itself, so that the wrapper lives as
     * long as the container session does (the framework holds wrappers only by weak or soft
     * references).
     *
     * @param session the Jakarta session, or null
     * @return the session's wrapper
     */
    public static JakartaHttpSession of(HttpSession session) {
        if (session == null) {
            return new JakartaHttpSession(null);
        }
        synchronized (session) {
            JakartaHttpSession wrapper = (JakartaHttpSession) session.getAttribute(WRAPPER);
            if (wrapper == null) {
                wrapper = new JakartaHttpSession(session);
                session.setAttribute(WRAPPER, wrapper);
            }
            return wrapper;
        }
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
