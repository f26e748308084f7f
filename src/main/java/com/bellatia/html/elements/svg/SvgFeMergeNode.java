package com.bellatia.html.elements.svg;

/**
 * The element is represented by a {@link SvgElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgFeMergeNode<T extends SvgFeMergeNode<T>> extends SvgElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgFeMergeNode() {
		// Leaf child of feMerge; passes false for closed rather than using containers.
		super("feMergeNode", false);
	}
}
