/*
 * Models the SVG "set" tag on SvgElement, with false as the second constructor argument.
 */
package com.bellatia.html.elements.svg;

public class SvgSet<T extends SvgSet<T>> extends SvgElement<T> {

    public SvgSet() {
        super("set", false);
    }
}
