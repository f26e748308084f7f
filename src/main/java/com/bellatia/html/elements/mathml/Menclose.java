package com.bellatia.html.elements.mathml;

/**
 * The element is represented by a {@link MathMlContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Menclose<T extends Menclose<T>> extends MathMlContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Menclose() {
		// Container element, so it inherits the public text and removal methods.
		super("menclose");
	}
}
