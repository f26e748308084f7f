/*
 * Element whose text calls always wrap the string in a Text child: setText goes through
 * setElement, while both addText overloads append with addElement.
 */
package com.bellatia.html;

import com.bellatia.html.elements.Text;

public abstract class RawTextElement<T extends RawTextElement<T>> extends Element<T>
{
    public RawTextElement(String tagName) { super(tagName);}

    public RawTextElement(String tagName, boolean closeTag) {
        super(tagName, closeTag);
    }

    @Override
    public void setText(String text) {
        setElement(new Text<>(text));
    }

    @Override
    public void addText(String text) {
        addElement(new Text<>(text));
    }

    @Override
    public void addText(Text text) {
        addElement(text);
    }

}
