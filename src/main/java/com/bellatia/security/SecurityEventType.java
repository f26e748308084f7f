package com.bellatia.security;

/**
 * Classification of security-relevant events for audit logging.
 */
public enum SecurityEventType {

    /** Successful authentication. */
    AUTH_SUCCESS,

    /** Failed authentication attempt. */
    AUTH_FAILURE,

    /** Authorization denied (e.g., missing role). */
    ACCESS_DENIED,

    /** CSRF token validation failure. */
    CSRF_FAILURE,

    /** Rate limit exceeded. */
    RATE_LIMIT_EXCEEDED,

    /** New session created. */
    SESSION_CREATED,

    /** Session destroyed. */
    SESSION_DESTROYED,

    /** Brute force lockout triggered. */
    BRUTE_FORCE_LOCKOUT,

    /** Session expired. */
    SESSION_EXPIRED,

    /** Session evicted. */
    SESSION_EVICTED,

    /** Application-defined security event. */
    CUSTOM
}
