package com.bellatia.html.elements;

/**
 * The element is represented by a {@link TableCell} instance, as a data cell.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Td<T extends Td<T>> extends TableCell<T> {
	/**
	 * The method creates a new instance.
	 */
	public Td() {
		super("td");
	}
}
