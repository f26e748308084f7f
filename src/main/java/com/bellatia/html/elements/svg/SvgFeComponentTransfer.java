package com.bellatia.html.elements.svg;

/**
 * The element is represented by a {@link SvgContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgFeComponentTransfer<T extends SvgFeComponentTransfer<T>> extends SvgContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgFeComponentTransfer() {
		// A container, since it holds the feFunc elements; the camel-case tag name is kept.
		super("feComponentTransfer");
	}
}
