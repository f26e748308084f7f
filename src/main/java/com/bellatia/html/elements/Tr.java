package com.bellatia.html.elements;

import com.bellatia.html.Element;
import com.bellatia.html.StyledContainerElement;

/**
 * The element is represented by a {@link StyledContainerElement} instance whose cells are
 * {@link TableCell} children.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Tr<T extends Tr<T>> extends StyledContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Tr() {
		super("tr");
	}

	/**
	 * The method appends a cell, data or header, to the row.
	 *
	 * @param cell The cell to append.
	 */
	public T addCell(TableCell<?> cell) {
		return addElement(cell);
	}

	/**
	 * The method appends a data cell to the row.
	 *
	 * @param cell The data cell to append.
	 */
	public T addDataCell(Td<?> cell) {
		return addElement(cell);
	}

	/**
	 * The method returns the cell at the given position, or null when the row has no such cell.
	 *
	 * @param index The position of the cell among the cells of the row.
	 */
	public TableCell<?> getCell(int index) {
		TableCells cells = getCells(false);
		return (index >= 0 && index < cells.size()) ? cells.get(index) : null;
	}

	/**
	 * The method returns the data cells ({@link Td}) of the row, in order.
	 */
	public TableCells getDataCells() {
		return getCells(true);
	}

	/**
	 * The method returns the number of cells, data and header, in the row.
	 */
	public int getNumberOfCells() {
		return getCells(false).size();
	}

	/**
	 * The method removes every cell from the row.
	 */
	public void removeAllCells() {
		for (TableCell<?> cell : getCells(false)) {
			removeElement(cell);
		}
	}

	private TableCells getCells(boolean dataOnly) {
		TableCells cells = new TableCells();
		for (Element element : getElements()) {
			if (element instanceof TableCell<?> cell && (!dataOnly || cell instanceof Td)) {
				cells.add(cell);
			}
		}
		return cells;
	}
}
