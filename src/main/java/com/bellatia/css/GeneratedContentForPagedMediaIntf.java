/*
 * Declares the setters for the marks and quotes properties, each taking raw CSS text.
 */
package com.bellatia.css;

public interface GeneratedContentForPagedMediaIntf<T extends GeneratedContentForPagedMediaIntf<T>> extends CssIntf<T> {
    public T setMarks(String marks);
    public T setQuotes(String quotes);
}
