package com.bellatia.html.elements.svg;

/**
 * The element is represented by a {@link SvgElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgPath<T extends SvgPath<T>> extends SvgElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgPath() {
		// Leaf element: passes false for closed rather than using the container base.
		super("path", false);
	}
}
