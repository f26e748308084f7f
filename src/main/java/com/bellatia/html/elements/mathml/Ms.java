package com.bellatia.html.elements.mathml;

/**
 * The element is represented by a {@link MathMlContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Ms<T extends Ms<T>> extends MathMlContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Ms() {
		// Container rather than leaf, so the string text can be set directly.
		super("ms");
	}
}
