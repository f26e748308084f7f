package com.bellatia.html.elements;

import com.bellatia.html.ContainerElement;

/**
 * The element is represented by a {@link ContainerElement} instance.
 */
public class Html extends ContainerElement<Html> {
	/**
	 * The method creates a new instance.
	 */
	public Html() {
		super("html");
	}
}
