package com.bellatia.html.elements.svg;

/**
 * The element is represented by a {@link SvgElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgFeFuncG<T extends SvgFeFuncG<T>> extends SvgElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgFeFuncG() {
		// Leaf child of feComponentTransfer; passes false for closed, like its siblings.
		super("feFuncG", false);
	}
}
