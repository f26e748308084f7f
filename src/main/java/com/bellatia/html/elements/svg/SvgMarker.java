package com.bellatia.html.elements.svg;

/**
 * The element is represented by a {@link SvgContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgMarker<T extends SvgMarker<T>> extends SvgContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgMarker() {
		// Container subclass; only the tag name differs from its siblings.
		super("marker");
	}
}
