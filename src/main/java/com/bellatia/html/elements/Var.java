package com.bellatia.html.elements;

import com.bellatia.html.PhrasingContentElement;

/**
 * The element is represented by a {@link PhrasingContentElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Var<T extends Var<T>> extends PhrasingContentElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Var() {
		super("var");
	}

	/**
	 * The method creates a new instance with the given text value.
	 *
	 * @param text The default text value of the element.
	 */
	public Var(String text) {
		// Same tag as the no-argument constructor; the initial text is handed to the superclass.
		super("var", text);
	}
}
