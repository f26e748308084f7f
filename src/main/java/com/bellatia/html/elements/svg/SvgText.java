/*
 * Models the SVG "text" tag as a container element built on SvgContainerElement.
 */
package com.bellatia.html.elements.svg;

public class SvgText<T extends SvgText<T>> extends SvgContainerElement<T> {

    public SvgText() {
        super("text");
    }
}
