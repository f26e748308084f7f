package com.bellatia;

import java.util.Enumeration;

/**
 * Container-agnostic interface for the HTTP session concept.
 *
 * <p>This interface abstracts the HTTP session so that the Bellatia framework
 * can operate independently of the servlet container.</p>
 */
public interface BellatiaHttpSession {

    /**
     * Returns the unique identifier assigned to this session.
     *
     * @return a String specifying the identifier assigned to this session
     */
    String getId();

    /**
     * Returns the time when this session was created, in milliseconds since the epoch.
     *
     * @return the creation time
     * @throws IllegalStateException if the session has been invalidated
     */
    long getCreationTime();

    /**
     * Returns the last time the client sent a request associated with this session,
     * in milliseconds since the epoch.
     *
     * @return the last accessed time
     */
    long getLastAccessedTime();

    /**
     * Specifies the time, in seconds, between client requests before the
     * container will invalidate this session.
     *
     * @param interval the interval in seconds
     */
    void setMaxInactiveInterval(int interval);

    /**
     * Returns the maximum time interval, in seconds, that the container will keep
     * this session open between client accesses.
     *
     * @return the interval in seconds
     */
    int getMaxInactiveInterval();

    /**
     * Returns the object bound with the specified name in this session, or null.
     *
     * @param name the name of the object
     * @return the object with the specified name, or null
     */
    Object getAttribute(String name);

    /**
     * Returns the names of all the objects bound to this session.
     *
     * @return an Enumeration of the attribute names
     */
    Enumeration<String> getAttributeNames();

    /**
     * Binds an object to this session, using the name specified.
     *
     * @param name the name to which the object is bound
     * @param value the object to be bound
     */
    void setAttribute(String name, Object value);

    /**
     * Removes the object bound with the specified name from this session.
     *
     * @param name the name of the object to remove
     */
    void removeAttribute(String name);

    /**
     * Invalidates this session and unbinds any objects bound to it.
     */
    void invalidate();

    /**
     * Returns true if the client does not yet know about the session.
     *
     * @return true if the session is new
     */
    boolean isNew();
}
