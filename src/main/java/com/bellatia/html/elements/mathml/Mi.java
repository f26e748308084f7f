package com.bellatia.html.elements.mathml;

/**
 * The element is represented by a {@link MathMlContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Mi<T extends Mi<T>> extends MathMlContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Mi() {
		// Container rather than leaf, so text can be set via setText or addText.
		super("mi");
	}
}
