package com.bellatia.html.elements.mathml;

/**
 * The element is represented by a {@link MathMlContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Mn<T extends Mn<T>> extends MathMlContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Mn() {
		// Container rather than leaf, so the number text can be set directly.
		super("mn");
	}
}
