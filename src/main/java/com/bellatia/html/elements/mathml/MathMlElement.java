package com.bellatia.html.elements.mathml;

import com.bellatia.html.StyledElement;

/**
 * The class represents a generic MathMl element.
 *
 *
 * @param <T> The implementing type of the element.
 */
public abstract class MathMlElement<T extends MathMlElement<T>>
		extends StyledElement<T> {

	/**
	 * The constructor sets the name of the tag.
	 * @param tagName The name of the tag.
	 */
	protected MathMlElement(String tagName) {
		super(tagName);
	}

	/**
	 * The constructor sets the name of the tag and whether the element is closed.
	 * @param tagName The name of the tag.
	 * @param closed {@code true} if the element is closed.
	 */
	protected MathMlElement(String tagName, boolean closed) {
		// In the shown subclasses, only non-container elements such as Mspace pass false;
		// containers use the one-argument form.
		super(tagName, closed);
	}
}
