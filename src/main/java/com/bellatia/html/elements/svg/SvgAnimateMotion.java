package com.bellatia.html.elements.svg;

/**
 * The element is represented by an {@link SvgElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgAnimateMotion<T extends SvgAnimateMotion<T>> extends SvgElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgAnimateMotion() {
		// Tag name keeps its camel case, as SVG element names require; passes false for closed.
		super("animateMotion", false);
	}
}
