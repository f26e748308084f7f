/*
 * Models the SVG "textPath" tag as a container, keeping the camel-case tag name as written.
 */
package com.bellatia.html.elements.svg;

public class SvgTextPath<T extends SvgTextPath<T>> extends SvgContainerElement<T> {

    public SvgTextPath() {
        super("textPath");
    }
}
