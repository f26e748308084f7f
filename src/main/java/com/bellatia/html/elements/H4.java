package com.bellatia.html.elements;

import com.bellatia.html.PhrasingContentElement;

/**
 * The element is represented by a {@link PhrasingContentElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class H4<T extends H4<T>> extends PhrasingContentElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public H4() {
		super("h4");
	}

	/**
	 * The method creates a new instance with the given text value.
	 *
	 * @param text The default text value of the element.
	 */
	public H4(String text) {
		super("h4", text);
	}
}
