package com.bellatia.html.elements;

import com.bellatia.html.StyledContainerElement;

/**
 * The element is represented by a {@link StyledContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Tbody<T extends Tbody<T>> extends StyledContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Tbody() {
		super("tbody");
	}

	/**
	 * The method appends a new empty row to the element.
	 *
	 * @return The new row.
	 */
	public Tr<?> addRow() {
		Tr<?> row = new Tr<>();
		addElement(row);
		return row;
	}
}
