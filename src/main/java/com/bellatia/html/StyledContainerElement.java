/*
 * Styled container element whose overrides only delegate to StyledElement. The add, set and insert
 * methods narrow their return to the self-type T for chaining. The text, paragraph, spacer, line
 * and removal methods are redeclared with unchanged behaviour. The constructors forward the tag
 * name and, when given, the closeTag flag.
 */
package com.bellatia.html;

import com.bellatia.css.CssStyle;
import com.bellatia.css.Font;
import com.bellatia.html.elements.Text;

public class StyledContainerElement<T extends StyledContainerElement<T>> extends StyledElement<T>
{
    public StyledContainerElement(String tagName) {
        super(tagName);
    }
    /**
     * The closeTag flag is passed through unchanged; the one-argument constructor leaves it to
     * StyledElement's default.
     */
    public StyledContainerElement(String tagName, boolean closeTag) {
        super(tagName, closeTag);
    }

    // -------------------------------------------------------------------
    // Typed overrides of inherited generic-typed methods so that method
    // chaining returns the concrete subclass type
    // -------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    @Override
    public T addElement(Element element) { return super.addElement(element); }

    /**
     * The result is correct only when a subclass X declares itself as StyledContainerElement<X>,
     * so a chain like x.setElement(a).addElement(b) stays typed as X.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T setElement(Element element) { return super.setElement(element); }

    /**
     * The index is passed on as is, so its valid range and what happens outside it are decided by
     * the superclass.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T insertElement(int index, Element element) { return super.insertElement(index, element); }

    // -------------------------------------------------------------------
    // Re-exposed StyledElement text / removal methods
    // -------------------------------------------------------------------

    @Override
    public void addText(Text text) { super.addText(text); }

    @Override
    public void addText(String text, CssStyle style) { super.addText(text, style); }

    @Override
    public void addText(String text, String style) { super.addText(text, style); }

    @Override
    public void addText(String text) { super.addText(text); }

    /**
     * Each overload from here down passes the same arguments to StyledElement, so styling and text
     * handling are exactly those of the superclass.
     */
    @Override
    public void setText(String text, CssStyle style) { super.setText(text, style); }

    @Override
    public void setText(String text, Font font) { super.setText(text, font); }

    @Override
    public void setText(String text, String style) { super.setText(text, style); }

    @Override
    public void setText(String text) { super.setText(text); }

    @Override
    public void addParagraph(String text) { super.addParagraph(text); }

    @Override
    public void addParagraph() { super.addParagraph(); }

    @Override
    public void addSpacer(int height) { super.addSpacer(height); }

    @Override
    public void addLineOfText(String text, CssStyle style) { super.addLineOfText(text, style); }

    @Override
    public void addLineOfText(String text, String style) { super.addLineOfText(text, style); }

    @Override
    public void addLineOfText(String text) { super.addLineOfText(text); }

    @Override
    public void removeAllElements() { super.removeAllElements(); }

    @Override
    public void removeElement(String id) { super.removeElement(id); }

    @Override
    public void removeElement(Element element) { super.removeElement(element); }

}
