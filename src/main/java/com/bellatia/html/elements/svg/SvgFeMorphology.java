package com.bellatia.html.elements.svg;

/**
 * The element is represented by a {@link SvgElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgFeMorphology<T extends SvgFeMorphology<T>> extends SvgElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgFeMorphology() {
		// Filter primitive built as a leaf; tag name keeps its camel case.
		super("feMorphology", false);
	}
}
