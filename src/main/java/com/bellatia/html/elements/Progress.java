package com.bellatia.html.elements;

import com.bellatia.html.PhrasingContentElement;

/**
 * The element is represented by a {@link PhrasingContentElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Progress<T extends Progress<T>> extends PhrasingContentElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Progress() {
		super("progress");
	}
}
