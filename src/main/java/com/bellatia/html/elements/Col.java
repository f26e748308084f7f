package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The element is represented by a {@link StyledElement} instance.
 */
public class Col extends StyledElement<Col> {
	/**
	 * The method creates a new instance.
	 */
	public Col() {
		// Void element: passes false for closed, so it is written self-closing.
		super("col", false);
	}
}
