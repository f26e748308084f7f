package com.bellatia.html.elements;

import com.bellatia.html.PhrasingContentElement;

/**
 * The element is represented by a {@link PhrasingContentElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class H6<T extends H6<T>> extends PhrasingContentElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public H6() {
		super("h6");
	}

	/**
	 * The method creates a new instance with the given text value.
	 *
	 * @param text The default text value of the element.
	 */
	public H6(String text) {
		super("h6", text);
	}
}
