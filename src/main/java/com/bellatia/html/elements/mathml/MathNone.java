package com.bellatia.html.elements.mathml;

/**
 * The element is represented by a {@link MathMlElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class MathNone<T extends MathNone<T>> extends MathMlElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public MathNone() {
		// Tag name is none; passes false for closed, like Mspace.
		super("none", false);
	}
}
