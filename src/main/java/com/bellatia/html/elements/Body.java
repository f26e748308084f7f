package com.bellatia.html.elements;

import com.bellatia.html.StyledContainerElement;

/**
 * The element is represented by a {@link StyledContainerElement} instance.
 */
public class Body extends StyledContainerElement<Body> {
	/**
	 * The method creates a new instance.
	 */
	public Body() {
		super("body");
	}
}
