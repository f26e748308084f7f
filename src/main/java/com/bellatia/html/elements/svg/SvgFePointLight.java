package com.bellatia.html.elements.svg;

/**
 * The element is represented by a {@link SvgElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgFePointLight<T extends SvgFePointLight<T>> extends SvgElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgFePointLight() {
		// Light source built as a leaf; tag name keeps its camel case.
		super("fePointLight", false);
	}
}
