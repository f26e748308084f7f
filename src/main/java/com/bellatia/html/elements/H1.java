package com.bellatia.html.elements;

import com.bellatia.html.PhrasingContentElement;

/**
 * The element is represented by a {@link PhrasingContentElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class H1<T extends H1<T>> extends PhrasingContentElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public H1() {
		super("h1");
	}

	/**
	 * The method creates a new instance with the given text value.
	 *
	 * @param text The default text value of the element.
	 */
	public H1(String text) {
		super("h1", text);
	}
}
