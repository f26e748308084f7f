package com.bellatia.html.elements;

import com.bellatia.html.ContainerElement;

/**
 * The element is represented by a {@link ContainerElement} instance.
 */
public class NoScript extends ContainerElement<NoScript> {
	/**
	 * The method creates a new instance.
	 */
	public NoScript() {
		super("noscript");
	}
}
