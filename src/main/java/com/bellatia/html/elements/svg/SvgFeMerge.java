package com.bellatia.html.elements.svg;

/**
 * The element is represented by a {@link SvgContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgFeMerge<T extends SvgFeMerge<T>> extends SvgContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgFeMerge() {
		// Container, so feMergeNode children can be added; the nodes themselves are leaves.
		super("feMerge");
	}
}
