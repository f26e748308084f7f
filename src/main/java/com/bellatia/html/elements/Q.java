package com.bellatia.html.elements;

import com.bellatia.html.PhrasingContentElement;

/**
 * The element is represented by a {@link PhrasingContentElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Q<T extends Q<T>> extends PhrasingContentElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Q() {
		super("q");
	}

	/**
	 * The method creates a new instance with the given text value.
	 *
	 * @param text The default text value of the element.
	 */
	public Q(String text) {
		super("q", text);
	}
}
