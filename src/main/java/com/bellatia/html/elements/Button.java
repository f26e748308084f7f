package com.bellatia.html.elements;

import com.bellatia.html.PhrasingContentElement;

/**
 * The element is represented by a {@link PhrasingContentElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Button<T extends Button<T>> extends PhrasingContentElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Button() {
		super("button");
	}

	/**
	 * The method creates a new instance with the given text value.
	 *
	 * @param text The default text value of the element.
	 */
	public Button(String text) {
		super("button", text);
	}
}
