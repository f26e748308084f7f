package com.bellatia.html.elements.svg;

import com.bellatia.html.Element;

/**
 * The element is represented by a {@link SvgContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgForeignObject<T extends SvgForeignObject<T>> extends SvgContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgForeignObject() {
		// Tag name keeps its camel case, as SVG element names require.
		super("foreignObject");
	}

	/**
	 * Accepts any Element, such as HTML content, and delegates unchanged to the superclass.
	 */
	@Override
	public T addElement(Element child) {
		return super.addElement(child);
	}
}
