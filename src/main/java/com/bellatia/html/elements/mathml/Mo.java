package com.bellatia.html.elements.mathml;

/**
 * The element is represented by a {@link MathMlContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Mo<T extends Mo<T>> extends MathMlContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Mo() {
		// Container rather than leaf, so the operator text can be set directly.
		super("mo");
	}
}
