package com.bellatia.html.elements.svg;

/**
 * The element is represented by a {@link SvgContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class SvgClipPath<T extends SvgClipPath<T>> extends SvgContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public SvgClipPath() {
		// Container, so shapes can be added; the tag name keeps its camel case.
		super("clipPath");
	}
}
