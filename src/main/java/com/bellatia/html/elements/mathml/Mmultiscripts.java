package com.bellatia.html.elements.mathml;

/**
 * The element is represented by a {@link MathMlContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Mmultiscripts<T extends Mmultiscripts<T>> extends MathMlContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Mmultiscripts() {
		// Container subclass; the camel-free tag name is passed exactly as written.
		super("mmultiscripts");
	}
}
