package com.bellatia.html.elements.mathml;

/**
 * The element is represented by a {@link MathMlContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Mphantom<T extends Mphantom<T>> extends MathMlContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Mphantom() {
		// Container subclass; its children can be removed by reference or id.
		super("mphantom");
	}
}
