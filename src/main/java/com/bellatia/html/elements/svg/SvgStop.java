/*
 * Models the SVG "stop" tag on SvgElement, giving false alongside the tag name.
 */
package com.bellatia.html.elements.svg;

public class SvgStop<T extends SvgStop<T>> extends SvgElement<T> {

    public SvgStop() {
        super("stop", false);
    }
}
