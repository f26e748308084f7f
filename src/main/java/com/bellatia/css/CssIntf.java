package com.bellatia.css;

/**
 * Marker interface for CSS properties.
 */
interface CssIntf<T> {
}
