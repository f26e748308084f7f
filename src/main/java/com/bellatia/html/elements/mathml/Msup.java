package com.bellatia.html.elements.mathml;

/**
 * The element is represented by a {@link MathMlContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Msup<T extends Msup<T>> extends MathMlContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Msup() {
		// Container subclass; only the tag name separates it from Msubsup.
		super("msup");
	}
}
