package com.bellatia.html.elements;

import com.bellatia.html.PhrasingContentElement;

/**
 * The element is represented by a {@link PhrasingContentElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class H3<T extends H3<T>> extends PhrasingContentElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public H3() {
		super("h3");
	}

	/**
	 * The method creates a new instance with the given text value.
	 *
	 * @param text The default text value of the element.
	 */
	public H3(String text) {
		super("h3", text);
	}
}
