/*
 * Declares chainable setters for the list-style shorthand and its image, position and type parts,
 * with enum overloads for position and type.
 */
package com.bellatia.css;

public interface ListIntf<T extends ListIntf<T>> extends CssIntf<T> {
    public T setListStyle(String listStyle);
    public T setListStyleImage(String value);
    public T setListStylePosition(String listStylePosition);
    public T setListStylePosition(ListStylePosition listStylePosition);
    public T setListStyleType(String listStyleType);
    public T setListStyleType(ListStyleType listStyleType);
    
}
