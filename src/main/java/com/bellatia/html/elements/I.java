package com.bellatia.html.elements;

import com.bellatia.html.PhrasingContentElement;

/**
 * The element is represented by a {@link PhrasingContentElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class I<T extends I<T>> extends PhrasingContentElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public I() {
		super("i");
	}

	/**
	 * The method creates a new instance with the given text value.
	 *
	 * @param text The default text value of the element.
	 */
	public I(String text) {
		super("i", text);
	}
}
