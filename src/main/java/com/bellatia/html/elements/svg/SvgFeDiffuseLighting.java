package com.bellatia.html.elements.svg;

/**
 * The element is represented by a {@link SvgContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgFeDiffuseLighting<T extends SvgFeDiffuseLighting<T>> extends SvgContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgFeDiffuseLighting() {
		// A container so it can hold a light source such as feDistantLight.
		super("feDiffuseLighting");
	}
}
