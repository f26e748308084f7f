package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The element is represented by a {@link StyledElement} instance.
 */
public class Wbr extends StyledElement<Wbr> {
	/**
	 * The method creates a new instance.
	 */
	public Wbr() {
		// Uses the one-argument superclass constructor, so no closed flag is passed.
		super("wbr");
	}
}
