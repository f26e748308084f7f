package com.bellatia.html.elements.svg;

/**
 * The element is represented by a {@link SvgContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgAnchor<T extends SvgAnchor<T>> extends SvgContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgAnchor() {
		// SVG a element; the tag name is the same as the HTML anchor.
		super("a");
	}
}
