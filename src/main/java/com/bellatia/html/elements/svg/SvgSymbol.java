/*
 * Models the SVG "symbol" tag as a container, with its self-bound type T passed to the base.
 */
package com.bellatia.html.elements.svg;

public class SvgSymbol<T extends SvgSymbol<T>> extends SvgContainerElement<T> {

    public SvgSymbol() {
        super("symbol");
    }
}
