package com.bellatia.html.elements.svg;

/**
 * The element is represented by a {@link SvgContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgMetadata<T extends SvgMetadata<T>> extends SvgContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgMetadata() {
		// Container so that metadata text can be set with setText or addText.
		super("metadata");
	}
}
