/*
 * Chooses which of the two line layouts AccessLogger writes.
 */
package com.bellatia.security;

public enum AccessLogFormat {
    COMMON,
    COMBINED
}
