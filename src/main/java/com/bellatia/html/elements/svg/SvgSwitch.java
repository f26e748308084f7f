/*
 * Models the SVG "switch" tag as a container through SvgContainerElement's one-argument
 * constructor.
 */
package com.bellatia.html.elements.svg;

public class SvgSwitch<T extends SvgSwitch<T>> extends SvgContainerElement<T> {

    public SvgSwitch() {
        super("switch");
    }
}
