package com.bellatia.html.containers;

import com.bellatia.html.Element;
import com.bellatia.html.StyledElement;
import com.bellatia.html.elements.Tbody;
import com.bellatia.html.elements.Td;
import com.bellatia.html.elements.Tr;

/**
 * The table-based panel that {@link HPanel} and {@link VPanel} extend. Its rows sit in a single
 * tbody, and {@link #getElement(int)} and {@link #removeAllElements()} work on those rows.
 *
 * @param <T> The implementing type of the panel.
 */
public abstract class CPanel<T extends CPanel<T>> extends StyledElement<T> {

    private final Tbody<?> body;

    /**
     * Space in pixels placed between cells.
     */
    private int spacing = 0;

    /**
     * Creates an empty panel: a table without gaps holding one empty tbody.
     */
    public CPanel() {
        super("table", true);

        this.addAttribute("cellspacing", "0px");
        this.addAttribute("cellpadding", "0px");

        this.addStyleAttribute("border-collapse", "collapse");
        this.addStyleAttribute("border-spacing", "0px");

        this.body = new Tbody<>();
        this.addElement(this.body);
    }

    /**
     * Replaces the cells of this panel with <strong>n</strong> new empty cells.
     *
     * @param numCells Number of cells
     */
    public abstract void setNumCells(int numCells);

    /**
     * Adds a new empty cell and returns its index.
     *
     * @return Index of the new cell
     */
    public abstract int addCell();

    /**
     * Adds <strong>n</strong> new empty cells.
     *
     * @param numCells Number of cells to add
     */
    public abstract void addCells(int numCells);

    /**
     * Adds the Element to the cell at cellIndex.
     *
     * @param cellIndex Index of the cell
     * @param element Element to add
     * @return The cell holding the element, or null when there is no such cell
     */
    public abstract Td addElement(int cellIndex, Element element);

    /**
     * Returns the number of cells of this panel.
     *
     * @return Number of cells
     */
    public abstract int getNumberOfCells();

    /**
     * Returns the cell at the index, or null when there is none.
     */
    abstract PanelCell getCell(int index);

    /**
     * Returns the row at the index, or null when there is none.
     *
     * @param index Index of the row
     * @return The row at the index
     */
    @Override
    public Element getElement(int index) {
        return this.body.getElement(index);
    }

    /**
     * Removes all rows of this panel.
     */
    @Override
    public void removeAllElements() {
        this.body.removeAllElements();
    }

    /**
     * Returns the space in pixels between cells.
     *
     * @return Spacing in pixels
     */
    public int getSpacing() {
        return this.spacing;
    }

    /**
     * Sets the space in pixels between cells. It is applied when the panel is created.
     *
     * @param spacing Spacing in pixels
     */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    /**
     * Appends a new empty row to this panel.
     *
     * @return The new row
     */
    protected Tr<?> addRow() {
        return this.body.addRow();
    }
}
