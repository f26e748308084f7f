package com.bellatia.html.elements;

/**
 * The element is represented by a {@link TableCell} instance, as a header cell.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Th<T extends Th<T>> extends TableCell<T> {
	/**
	 * The method creates a new instance.
	 */
	public Th() {
		super("th");
	}
}
