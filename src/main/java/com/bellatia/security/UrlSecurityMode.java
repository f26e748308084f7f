package com.bellatia.security;

/**
 * Determines how the framework secures URLs.
 * <ul>
 *   <li>{@link #SIGNED} — URLs are signed to prevent tampering. URL contents are visible.</li>
 *   <li>{@link #ENCRYPTED} — URLs are encrypted. URL contents are hidden.</li>
 * </ul>
 */
public enum UrlSecurityMode {

    /** URLs are signed to prevent tampering but contents are visible. */
    SIGNED,

    /** URLs are encrypted so contents are hidden. */
    ENCRYPTED
}
