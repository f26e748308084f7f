package com.bellatia.html.elements.mathml;

/**
 * The element is represented by a {@link MathMlContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Mfrac<T extends Mfrac<T>> extends MathMlContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Mfrac() {
		// Container, so numerator and denominator children can be removed individually.
		super("mfrac");
	}
}
