/*
 * Text-bearing element whose constructors pass the tag name, optional text and optional style
 * straight to TextElement. Its overrides narrow the add, set and insert return types to the
 * self-type T so that chained calls keep the concrete subclass type.
 */
package com.bellatia.html;

import com.bellatia.css.CssStyle;

public class PhrasingContentElement<T extends PhrasingContentElement<T>> extends TextElement<T>
{
    public PhrasingContentElement(String tagName) {
        super(tagName);
    }

    public PhrasingContentElement(String tagName, String text) {
        super(tagName, text);
    }

    public PhrasingContentElement(String tagName, String text, String style) {
        super(tagName, text, style);
    }

    public PhrasingContentElement(String tagName, String text, CssStyle style) {
        super(tagName, text, style);
    }

    // -------------------------------------------------------------------
    // Typed overrides of inherited generic-typed methods so that method
    // chaining on phrasing-content subclasses returns the concrete
    // subclass type instead of the base PhrasingContentElement type.
    // -------------------------------------------------------------------

    @Override
    @SuppressWarnings("unchecked")
    public T addElement(Element element) { return super.addElement(element); }

    /**
     * Like addElement and insertElement, this returns the T that the superclass gives back, so it
     * is correct only when a subclass X declares itself as PhrasingContentElement<X>.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T setElement(Element element) { return super.setElement(element); }

    @Override
    @SuppressWarnings("unchecked")
    public T insertElement(int index, Element element) { return super.insertElement(index, element); }

    /**
     * The three remove methods return nothing and only delegate, so their behaviour is the
     * superclass's.
     */
    @Override
    public void removeAllElements() { super.removeAllElements(); }

    @Override
    public void removeElement(String id) { super.removeElement(id); }

    @Override
    public void removeElement(Element element) { super.removeElement(element); }

}
