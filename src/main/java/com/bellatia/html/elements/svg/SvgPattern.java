/*
 * Models the SVG "pattern" tag as a container element, passing its self-bound type T up to
 * SvgContainerElement.
 */
package com.bellatia.html.elements.svg;

public class SvgPattern<T extends SvgPattern<T>> extends SvgContainerElement<T> {

    public SvgPattern() {
        super("pattern");
    }
}
