package com.bellatia.html.elements;

import java.util.ArrayList;

/**
 * A list of table cells, as {@link com.bellatia.html.Elements} is a list of elements.
 */
public class TableCells extends ArrayList<TableCell<?>> {
	/**
	 * The method creates a new empty list.
	 */
	public TableCells() {
		super();
	}
}
