/*
 * Models the SVG "use" tag on SvgElement, with false as the second base argument.
 */
package com.bellatia.html.elements.svg;

public class SvgUse<T extends SvgUse<T>> extends SvgElement<T> {

    public SvgUse() {
        super("use", false);
    }
}
