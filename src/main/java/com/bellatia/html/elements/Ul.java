package com.bellatia.html.elements;

import com.bellatia.html.StyledContainerElement;

/**
 * The element is represented by a {@link StyledContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Ul<T extends Ul<T>> extends StyledContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Ul() {
		super("ul");
	}

	/**
	 * The method adds a list item to the end of the list.
	 *
	 * @param item The list item to add.
	 */
	public T addListItem(Li item) {
		return addElement(item);
	}
}
