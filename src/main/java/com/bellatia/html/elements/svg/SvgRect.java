/*
 * Models the SVG "rect" tag on SvgElement, with false passed after the tag name.
 */
package com.bellatia.html.elements.svg;

public class SvgRect<T extends SvgRect<T>> extends SvgElement<T> {

    public SvgRect() {
        super("rect", false);
    }
}
