package com.bellatia.html.elements.mathml;

/**
 * The element is represented by a {@link MathMlContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Annotation<T extends Annotation<T>> extends MathMlContainerElement<T> {

	/**
	 * The method creates a new instance.
	 */
	public Annotation() {
		// Only the tag name sets this apart from the other containers.
		super("annotation");
	}
}
