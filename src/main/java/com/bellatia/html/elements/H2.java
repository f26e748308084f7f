package com.bellatia.html.elements;

import com.bellatia.html.PhrasingContentElement;

/**
 * The element is represented by a {@link PhrasingContentElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class H2<T extends H2<T>> extends PhrasingContentElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public H2() {
		super("h2");
	}

	/**
	 * The method creates a new instance with the given text value.
	 *
	 * @param text The default text value of the element.
	 */
	public H2(String text) {
		super("h2", text);
	}
}
