package com.bellatia.html.elements.svg;

/**
 * The element is represented by a {@link SvgElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgFeGaussianBlur<T extends SvgFeGaussianBlur<T>> extends SvgElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgFeGaussianBlur() {
		// Filter primitive built as a leaf; tag name keeps its camel case.
		super("feGaussianBlur", false);
	}
}
