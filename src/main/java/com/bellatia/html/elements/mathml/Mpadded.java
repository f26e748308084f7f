package com.bellatia.html.elements.mathml;

/**
 * The element is represented by a {@link MathMlContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Mpadded<T extends Mpadded<T>> extends MathMlContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Mpadded() {
		// Container subclass; only the tag name differs from its siblings.
		super("mpadded");
	}
}
