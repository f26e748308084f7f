package com.bellatia.html.elements.svg;

import com.bellatia.html.StyledElement;

/**
 * The class represents a generic SVG element.
 *
 *
 * @param <T> The implementing type of the element.
 */
public abstract class SvgElement<T extends SvgElement<T>>
		extends StyledElement<T> {

	/**
	 * The constructor sets the name of the tag.
	 * @param tagName The name of the tag.
	 */
	protected SvgElement(String tagName) {
		super(tagName);
	}

	/**
	 * The constructor sets the name of the tag and whether the element is closed.
	 * @param tagName The name of the tag.
	 * @param closed {@code true} if the element is closed.
	 */
	protected SvgElement(String tagName, boolean closed) {
		// In the shown subclasses, leaf elements such as circle and path pass false; containers
		// use the one-argument form.
		super(tagName, closed);
	}
}
