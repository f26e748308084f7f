/*
 * Models the SVG "radialGradient" tag as a container, keeping the camel-case tag name as written.
 */
package com.bellatia.html.elements.svg;

public class SvgRadialGradient<T extends SvgRadialGradient<T>> extends SvgContainerElement<T> {

    public SvgRadialGradient() {
        super("radialGradient");
    }
}
