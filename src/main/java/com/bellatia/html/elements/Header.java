package com.bellatia.html.elements;

import com.bellatia.html.StyledContainerElement;

/**
 * The element is represented by a {@link StyledContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Header<T extends Header<T>> extends StyledContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Header() {
		super("header");
	}
}
