/*
 * Models the SVG "polyline" tag on SvgElement, giving false as the second base argument.
 */
package com.bellatia.html.elements.svg;

public class SvgPolyline<T extends SvgPolyline<T>> extends SvgElement<T> {

    public SvgPolyline() {
        super("polyline", false);
    }
}
