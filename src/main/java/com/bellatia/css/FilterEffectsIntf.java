/*
 * Declares the setters for the filter and backdrop-filter properties, each taking raw CSS text.
 */
package com.bellatia.css;

public interface FilterEffectsIntf<T extends FilterEffectsIntf<T>> extends CssIntf<T> {
    public T setFilter(String filter);
    public T setBackdropFilter(String filter);
}
