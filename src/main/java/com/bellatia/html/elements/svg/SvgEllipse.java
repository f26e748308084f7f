package com.bellatia.html.elements.svg;

/**
 * The element is represented by an {@link SvgElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgEllipse<T extends SvgEllipse<T>> extends SvgElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgEllipse() {
		// Leaf element: passes false for closed rather than using the container base.
		super("ellipse", false);
	}
}
