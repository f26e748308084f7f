package com.bellatia.html.elements;

import com.bellatia.html.StyledContainerElement;

/**
 * The common base of the table cells {@link Td} and {@link Th}.
 *
 *
 * @param <T> The implementing type of the element.
 */
public abstract class TableCell<T extends TableCell<T>> extends StyledContainerElement<T> {
	/**
	 * The method creates a new instance.
	 *
	 * @param tagName The tag of the cell.
	 */
	public TableCell(String tagName) {
		super(tagName);
	}
}
