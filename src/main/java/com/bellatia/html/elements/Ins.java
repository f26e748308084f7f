package com.bellatia.html.elements;

import com.bellatia.html.PhrasingContentElement;

/**
 * The element is represented by a {@link PhrasingContentElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Ins<T extends Ins<T>> extends PhrasingContentElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Ins() {
		super("ins");
	}

	/**
	 * The method creates a new instance with the given text value.
	 *
	 * @param text The default text value of the element.
	 */
	public Ins(String text) {
		super("ins", text);
	}
}
