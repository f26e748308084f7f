package com.bellatia.testing;

import com.bellatia.BellatiaHttpSession;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * In-memory HTTP session for tests. It has a random id, keeps attributes in insertion order and
 * never expires on its own.
 */
public class MockBellatiaHttpSession implements BellatiaHttpSession {

    private String id = UUID.randomUUID().toString();
    private final long creationTime = System.currentTimeMillis();
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private int maxInactiveInterval = 1800;
    private boolean valid = true;

    @Override
    public String getId() {
        return id;
    }

    /**
     * Gives the session a new random id, as MockBellatiaHttpRequest.changeSessionId does.
     */
    String changeId() {
        id = UUID.randomUUID().toString();
        return id;
    }

    @Override
    public long getCreationTime() {
        checkValid();
        return creationTime;
    }

    /**
     * The session is never accessed by a client, so this is the creation time.
     */
    @Override
    public long getLastAccessedTime() {
        return creationTime;
    }

    @Override
    public void setMaxInactiveInterval(int interval) {
        maxInactiveInterval = interval;
    }

    @Override
    public int getMaxInactiveInterval() {
        return maxInactiveInterval;
    }

    @Override
    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    @Override
    public Enumeration<String> getAttributeNames() {
        // A snapshot, so attributes may be changed while the names are enumerated.
        return Collections.enumeration(new java.util.ArrayList<>(attributes.keySet()));
    }

    /**
     * A null value removes the attribute, as in a servlet session.
     */
    @Override
    public void setAttribute(String name, Object value) {
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, value);
        }
    }

    @Override
    public void removeAttribute(String name) {
        attributes.remove(name);
    }

    /**
     * Drops all attributes; getCreationTime then throws IllegalStateException.
     */
    @Override
    public void invalidate() {
        attributes.clear();
        valid = false;
    }

    /**
     * Always true: no client ever joins the session.
     */
    @Override
    public boolean isNew() {
        return true;
    }

    private void checkValid() {
        if (!valid) {
            throw new IllegalStateException("Session has been invalidated");
        }
    }
}
