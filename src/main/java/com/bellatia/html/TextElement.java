/*
 * Styled element holding text, whose setText and addText overloads are final so that subclasses
 * cannot change how text is written. The constructors optionally set initial text and a style.
 */
package com.bellatia.html;

import com.bellatia.css.CssStyle;
import com.bellatia.html.elements.Text;

public abstract class TextElement<T extends TextElement<T>> extends StyledElement<T>
{
    public TextElement(String tagName) {
        super(tagName);
    }

    public TextElement(String tagName, String text) {
        super(tagName);
        setText(text);
    }

    public TextElement(String tagName, String text, String style) {
        super(tagName);
        setText(text);
        setStyle(new CssStyle(style));

    }

    /**
     * Unlike the String-style constructor, this one appends a Text child with addElement instead
     * of going through setText.
     */
    public TextElement(String tagName, String text, CssStyle style) {
        super(tagName);
        addElement(new Text<>(text));
        setStyle(style);
    }


    @Override
    public final void setText(String text) {
        super.setText(text);
    }

    @Override
    public final void setText(String text, CssStyle style) {
        // The style is applied first and all children are removed before the new Text is added, so
        // afterwards that text is the element's only child.
        setStyle(style);
        removeAllElements();
        addElement(new Text<>(text));
    }

    @Override
    public final void setText(String text, String style) {
        setStyle(new CssStyle(style));
        removeAllElements();
        addElement(new Text<>(text));
    }

    @Override
    public final void addText(String text) {
        super.addText(text);
    }

    @Override
    public final void addText(Text text) {
        super.addText(text);
    }

}
