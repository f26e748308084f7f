package com.bellatia.html.elements;

import com.bellatia.html.PhrasingContentElement;

/**
 * The element is represented by a {@link PhrasingContentElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Meter<T extends Meter<T>> extends PhrasingContentElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Meter() {
		super("meter");
	}
}
