package com.bellatia.html.elements.mathml;

/**
 * The element is represented by a {@link MathMlElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Mspace<T extends Mspace<T>> extends MathMlElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Mspace() {
		// Leaf element: passes false for closed, like MathNone and Mprescripts.
		super("mspace", false);
	}
}
