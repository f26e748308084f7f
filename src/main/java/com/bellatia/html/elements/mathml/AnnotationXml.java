package com.bellatia.html.elements.mathml;

import com.bellatia.html.Element;

/**
 * The element is represented by a {@link MathMlContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class AnnotationXml<T extends AnnotationXml<T>> extends MathMlContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public AnnotationXml() {
		super("annotation-xml");
	}

	/**
	 * Accepts any Element, not only a MathMlElement, and delegates unchanged to the superclass.
	 */
	@Override
	public T addElement(Element child) {
		return super.addElement(child);
	}
}
