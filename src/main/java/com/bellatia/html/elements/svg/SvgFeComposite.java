package com.bellatia.html.elements.svg;

/**
 * The element is represented by a {@link SvgElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgFeComposite<T extends SvgFeComposite<T>> extends SvgElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgFeComposite() {
		// Filter primitive built as a leaf; tag name keeps its camel case.
		super("feComposite", false);
	}
}
