package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The element is represented by a {@link StyledElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class IFrame<T extends IFrame<T>> extends StyledElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public IFrame() {
		super("iframe");
	}
}
