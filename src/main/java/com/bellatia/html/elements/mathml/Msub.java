package com.bellatia.html.elements.mathml;

/**
 * The element is represented by a {@link MathMlContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Msub<T extends Msub<T>> extends MathMlContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Msub() {
		// Container subclass; only the tag name separates it from Msup.
		super("msub");
	}
}
