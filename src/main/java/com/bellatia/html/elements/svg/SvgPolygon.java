/*
 * Models the SVG "polygon" tag on SvgElement, giving false as the base constructor's second
 * argument.
 */
package com.bellatia.html.elements.svg;

public class SvgPolygon<T extends SvgPolygon<T>> extends SvgElement<T> {

    public SvgPolygon() {
        super("polygon", false);
    }
}
