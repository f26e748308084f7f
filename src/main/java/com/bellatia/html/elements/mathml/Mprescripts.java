package com.bellatia.html.elements.mathml;

/**
 * The element is represented by a {@link MathMlElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Mprescripts<T extends Mprescripts<T>> extends MathMlElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Mprescripts() {
		// Leaf element: passes false for closed and does not extend the container base.
		super("mprescripts", false);
	}
}
