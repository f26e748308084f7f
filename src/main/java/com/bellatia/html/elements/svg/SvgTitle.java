/*
 * Models the SVG "title" tag as a container element built on SvgContainerElement.
 */
package com.bellatia.html.elements.svg;

public class SvgTitle<T extends SvgTitle<T>> extends SvgContainerElement<T> {

    public SvgTitle() {
        super("title");
    }
}
