package com.bellatia.html.elements.mathml;

/**
 * The element is represented by a {@link MathMlContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Merror<T extends Merror<T>> extends MathMlContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Merror() {
		// Container subclass; only the tag name separates it from its siblings.
		super("merror");
	}
}
