/*
 * Models the SVG "tspan" tag as a container through SvgContainerElement's one-argument
 * constructor.
 */
package com.bellatia.html.elements.svg;

public class SvgTspan<T extends SvgTspan<T>> extends SvgContainerElement<T> {

    public SvgTspan() {
        super("tspan");
    }
}
