package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The element is represented by a {@link StyledElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Hr<T extends Hr<T>> extends StyledElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Hr() {
		// Void element: passes false for closed, so it is written self-closing.
		super("hr", false);
	}
}
