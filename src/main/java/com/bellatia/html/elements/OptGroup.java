package com.bellatia.html.elements;

import com.bellatia.html.StyledContainerElement;

/**
 * The element is represented by a {@link StyledContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class OptGroup<T extends OptGroup<T>> extends StyledContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public OptGroup() {
		super("optgroup");
	}
}
