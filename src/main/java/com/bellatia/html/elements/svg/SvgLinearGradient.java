package com.bellatia.html.elements.svg;

/**
 * The element is represented by a {@link SvgContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgLinearGradient<T extends SvgLinearGradient<T>> extends SvgContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgLinearGradient() {
		// Container, so gradient stops are added as children; camel-case tag kept.
		super("linearGradient");
	}
}
