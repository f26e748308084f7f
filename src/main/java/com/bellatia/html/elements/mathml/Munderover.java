package com.bellatia.html.elements.mathml;

/**
 * The element is represented by a {@link MathMlContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Munderover<T extends Munderover<T>> extends MathMlContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Munderover() {
		// Container subclass; only the tag name separates it from Munder.
		super("munderover");
	}
}
