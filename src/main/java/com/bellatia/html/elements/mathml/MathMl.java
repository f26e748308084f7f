package com.bellatia.html.elements.mathml;

/**
 * The element is represented by a {@link MathMlContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class MathMl<T extends MathMl<T>> extends MathMlContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public MathMl() {
		// Tag name is math, not mathml, despite the class name.
		super("math");
	}
}
