package com.bellatia.html.elements.svg;

/**
 * The element is represented by a {@link SvgContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgDesc<T extends SvgDesc<T>> extends SvgContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgDesc() {
		// Container so that description text can be set with setText or addText.
		super("desc");
	}
}
