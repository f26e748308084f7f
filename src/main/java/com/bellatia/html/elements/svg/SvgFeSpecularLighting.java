package com.bellatia.html.elements.svg;

/**
 * The element is represented by a {@link SvgContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgFeSpecularLighting<T extends SvgFeSpecularLighting<T>> extends SvgContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgFeSpecularLighting() {
		// A container so it can hold a light source such as fePointLight.
		super("feSpecularLighting");
	}
}
