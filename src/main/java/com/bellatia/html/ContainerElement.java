/*
 * Element subclass for tags that hold children and text. Each override only calls the superclass
 * method with the same arguments, so behaviour is the same as Element's and any change in
 * behaviour belongs there. The self-bounded parameter T lets the element methods that return a
 * value hand back the concrete subclass for chaining.
 */
package com.bellatia.html;

import com.bellatia.css.CssStyle;
import com.bellatia.css.Font;
import com.bellatia.html.elements.Text;

/**
 * Subclasses declare themselves as T, e.g. class Div extends ContainerElement<Div>.
 */
public class ContainerElement<T extends ContainerElement<T>> extends Element<T> {

    public ContainerElement(String tagName) {
        super(tagName);
    }

    public ContainerElement(String tagName, boolean closed) {
        super(tagName, closed);
    }

    /**
     * Returns T, so calls chain on the concrete type, e.g. div.addElement(a).addElement(b).
     */
    @Override
    public T addElement(Element element) {
        return super.addElement(element);
    }

    @Override
    public T setElement(Element element) {
        return super.setElement(element);
    }

    @Override
    public T insertElement(int index, Element element) {
        return super.insertElement(index, element);
    }

    @Override
    public void addText(Text child) {
        super.addText(child);
    }

    @Override
    public void addText(String text, CssStyle style) {
        super.addText(text, style);
    }

    @Override
    public void addText(String text, String className) {
        super.addText(text, className);
    }

    @Override
    public void addText(String text) {
        super.addText(text);
    }

    /**
     * Four setText and four addText forms differ only in how the text is styled: a CssStyle, a
     * Font (setText only), a class name, a Text object (addText only) or none.
     */
    @Override
    public void setText(String text, CssStyle style) {
        super.setText(text, style);
    }

    @Override
    public void setText(String text, Font font) {
        super.setText(text, font);
    }

    @Override
    public void setText(String text, String className) {
        super.setText(text, className);
    }

    @Override
    public void setText(String text) {
        super.setText(text);
    }

    @Override
    public void addParagraph(String text) {
        super.addParagraph(text);
    }

    @Override
    public void addParagraph() {
        super.addParagraph();
    }

    /**
     * The meaning of size is Element's; nothing is checked here.
     */
    @Override
    public void addSpacer(int size) {
        super.addSpacer(size);
    }

    @Override
    public void addLineOfText(String text, CssStyle style) {
        super.addLineOfText(text, style);
    }

    @Override
    public void addLineOfText(String text, String className) {
        super.addLineOfText(text, className);
    }

    @Override
    public void addLineOfText(String text) {
        super.addLineOfText(text);
    }

    @Override
    public void removeAllElements() {
        super.removeAllElements();
    }

    /**
     * Two removal forms, by id string and by element reference, both handled by Element.
     */
    @Override
    public void removeElement(String idToRemove) {
        super.removeElement(idToRemove);
    }

    @Override
    public void removeElement(Element element) {
        super.removeElement(element);
    }
}
