/*
 * Declares counter increment and counter reset setters, each taking one string.
 */
package com.bellatia.css;

public interface CountersIntf<T extends CountersIntf<T>> extends CssIntf<T> {
    T setCounterIncrement(final String counter);

    T setCounterReset(final String counter);
}
