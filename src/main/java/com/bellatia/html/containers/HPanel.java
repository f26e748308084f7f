package com.bellatia.html.containers;

import com.bellatia.css.VerticalAlign;
import com.bellatia.html.Element;
import com.bellatia.html.Elements;
import com.bellatia.html.StyledElement;
import com.bellatia.html.elements.TableCells;
import com.bellatia.html.elements.Td;
import com.bellatia.html.elements.Tr;

/**
 * Lays cells out side by side as the data cells of one table row, so a cell index here is a column
 * index within that row.
 */
public class HPanel extends CPanel<HPanel> {

    // <editor-fold defaultstate="collapsed" desc="00. Protected and Private Fields">
    private Tr row = null;
    /**
     * Stored only; it is written onto the cells in onCreated, so cells added at any point before
     * creation still receive it.
     */
    private VerticalAlign vAlign = VerticalAlign.MIDDLE;

    // </editor-fold>
    /**
     * Creates an empty HPanel which cells (columns) can be manipulated by
     * invoking the addCell, removeAllCells, and getCells Methods.
     */
    public HPanel() {
        // Creates the single row that every column method reads. It is set only here, so the other
        // methods assume it is non-null.
        this.row = this.addRow();
    }

    /**
     * Convenience method which creates <strong>n</strong> number of empty cells
     * for this HPanel.
     *
     * @param cells
     */
    public HPanel(int cells) {
        // this() must run first so the row exists before setNumCells fills it.
        this();

        this.setNumCells(cells);
    }

    // <editor-fold defaultstate="collapsed" desc="01. Abstract Container Methods">
    // <editor-fold defaultstate="collapsed" desc="01.03 setNumCells(int numCells)">
    /**
     * Sets the number of columns for this HPanel by
     * <ol>
     * <li>First removing all existing columns</li>
     * <li>Then inserting <strong>n</strong> new columns with default
     * parameters</li>
     * </ol>
     * This method is provided as a convenience for resetting the number of
     * columns for this HPanel. If a single column needs to be added (without
     * removing all existing content), then <code>addCell()</code> can be
     * invoked.
     *
     * @param numCells Number of cells
     *
     * @see #addCell()
     * @see #addCells(int)
     */
    @Override
    public final void setNumCells(int numCells) {
        // Clearing first makes this a reset rather than an append. For example, setNumCells(3) on
        // a five-column panel leaves exactly three empty columns. Zero or a negative count leaves
        // none.
        this.row.removeAllCells();

        for (int i = 0; i < numCells; i++) {
            PanelCell cell = new PanelCell();

            this.row.addCell(cell);
        }
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="01.04 setCellWidth(int cellIndex, String width)">
    /**
     * Sets the width CSS style(s) for the column specified where existing CSS
     * style(s) determined by width are explicitly replaced with style(s) as
     * determined here.
     *
     * @param cellIndex Index of the column of which to set the width
     * @param width Width to set for the cell
     */
    public final void setCellWidth(int cellIndex, int width) {
        // Simply delegates to the correct method which accepts a String parameter.
        this.setCellWidth(cellIndex, String.format("%dpx", width));
    }

    /**
     * Sets the width CSS style(s) for the column specified where existing CSS
     * style(s) determined by width are explicitly replaced with style(s) as
     * determined here.
     *
     * @param cellIndex Index of the column of which to set the width
     * @param width Width to set for the cell
     */
    public final void setCellWidth(int cellIndex, String width) {
        // When getCell yields null for the index, the call does nothing.
        PanelCell cell = this.getCell(cellIndex);

        if (cell != null) {
            cell.setWidth(width);
        }
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="01.05 setMinCellWidth(int cellIndex, String width)">
    /**
     * Sets the minimum width CSS style(s) for the column specified where
     * existing CSS style(s) determined by min-width are explicitly replaced
     * with style(s) as determined here.
     *
     * @param cellIndex Index of the column of which to set the min-width
     * @param width Minimum width to set for the cell
     */
    public final void setMinCellWidth(int cellIndex, int width) {
        // Simply delegates to the correct method which accepts a String parameter.
        this.setMinCellWidth(cellIndex, String.format("%dpx", width));
    }

    /**
     * Sets the minimum width CSS style(s) for the column specified where
     * existing CSS style(s) determined by min-width are explicitly replaced
     * with style(s) as determined here.
     *
     * @param cellIndex Index of the column of which to set the min-width
     * @param width Minimum width to set for the cell
     */
    public final void setMinCellWidth(int cellIndex, String width) {
        // When getCell yields null for the index, the call does nothing.
        PanelCell cell = this.getCell(cellIndex);

        if (cell != null) {
            cell.setMinWidth(width);
        }
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="01.06 setMaxCellWidth(int cellIndex, String width)">
    /**
     * Sets the maximum width CSS style(s) for the column specified where
     * existing CSS style(s) determined by max-width are explicitly replaced
     * with style(s) as determined here.
     *
     * @param cellIndex Index of the column of which to set the max-width
     * @param width Maximum width to set for the cell
     */
    public final void setMaxCellWidth(int cellIndex, int width) {
        // Simply delegates to the correct method which accepts a String parameter.
        this.setMaxCellWidth(cellIndex, String.format("%dpx", width));
    }

    /**
     * Sets the maximum width CSS style(s) for the column specified where
     * existing CSS style(s) determined by max-width are explicitly replaced
     * with style(s) as determined here.
     *
     * @param cellIndex Index of the column of which to set the max-width
     * @param width Maximum width to set for the cell
     */
    public final void setMaxCellWidth(int cellIndex, String width) {
        // When getCell yields null for the index, the call does nothing.
        PanelCell cell = this.getCell(cellIndex);

        if (cell != null) {
            cell.setMaxWidth(width);
        }
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="01.07 addCell()">
    /**
     * This method adds a new empty column to this HPanel and returns the index
     * of the new column.
     *
     * @return Index of newly added column
     */
    @Override
    public final int addCell() {
        PanelCell cell = new PanelCell();

        this.row.addCell(cell);

        // The new cell is always last, so its index is count minus one. The third column added
        // returns 2.
        return (this.row.getNumberOfCells() - 1);
    }

    public final int addCell(int width) {
        // The width is given in pixels: 120 becomes "120px".
        String strWidth = String.format("%dpx", width);

        return (this.addCell(strWidth));
    }

    public final int addCell(String width) {
        PanelCell cell = new PanelCell();

        // The width is set before the cell joins the row, so the returned index refers to a cell
        // that already has its width.
        cell.setWidth(width);

        this.row.addCell(cell);

        return (this.row.getNumberOfCells() - 1);
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="01.08 addCells(int n)">
    /**
     * This method adds a <strong>n</strong> amount of new empty columns to this
     * HPanel. The indices of newly added columns can be found by retrieving the
     * index of the last column before adding <strong>n</strong> columns and
     * incrementing the next <strong>n</strong> index values.
     *
     * @param numCells Number of cells to add to this HPanel
     */
    @Override
    public void addCells(int numCells) {
        // New columns are appended, so their indices run on consecutively from the previous count.
        for (int i = 0; i < numCells; i++) {
            this.addCell();
        }
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="01.09 addElement(int cellIndex, Element element)">
    /**
     * Adds the specified Element to the column specified by cellIndex. If the
     * index lies outside of the range of existing columns, then the Element
     * will not be attached to anything.
     *
     * @param cellIndex
     * @param element
     * @return The PanelCell containing newly attached Elements
     */
    @Override
    public Td addElement(int cellIndex, Element element) {
        PanelCell cell = this.getCell(cellIndex);

        if (cell != null) {
            cell.addElement(element);
        }

        // Null when no cell exists at the index; the element is then attached to nothing.
        return cell;
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="01.10 removeAllElements(...)">
    /**
     * This method removes all child elements from every column of this HPanel;
     * the columns themselves are not removed.
     */
    @Override
    public void removeAllElements() {
        // The count is read once; clearing a column's children does not change the number of
        // columns.
        int numCells = this.getNumberOfCells();

        for (int i = 0; i < numCells; i++) {
            this.removeAllElements(i);
        }
    }

    /**
     * This method removes all child elements from the column specified by index
     * parameter. The column will still exist in this HPanel following an
     * invocation of this method.
     *
     * @param cellIndex Index of the column for which to remove child elements.
     */
    public void removeAllElements(int cellIndex) {
        PanelCell cell = this.getCell(cellIndex);

        if (cell != null) {
            cell.removeAllElements();
        }
    }

    // </editor-fold>
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="02. Abstract HElements Methods">
    // <editor-fold defaultstate="collapsed" desc="02.01 setVerticalAlign">
    /**
     * Sets the vertical alignment for all cells added to this HPanel.

     * @param align
     */
    @Override
    public StyledElement setVerticalAlign(VerticalAlign align) {
        // Only the stored value changes; existing cells are untouched until onCreated, which
        // applies this value to every cell that has no alignment of its own.
        this.vAlign = align;

        // Returns this HPanel, not a cell.
        return this;
    }

    /**
     * This method is used to set the vertical alignment for a single column in
     * this HPanel.
     *
     * @param cellIndex
     * @param align
     *
     * @see #setVerticalAlign(com.bellatia.css.VerticalAlign)
     */
    public final void setVerticalAlign(int cellIndex, VerticalAlign align) {
        PanelCell cell = this.getCell(cellIndex);

        if (cell != null) {
            cell.setVerticalAlign(align);
        }
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="02.02 getNumberOfCells()">
    /**
     * This returns the number of columns or cells currently in this HPanel.
     *
     * @return Number of columns in this HPanel
     */
    @Override
    public int getNumberOfCells() {
        // The column count is the cell count of the single row.
        return (this.row.getNumberOfCells());
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="02.03 getElement(int)">
    /**
     * This method retrieves the first Element within the column in this HPanel
     * as specified by the index parameter. If the column does not exist, then
     * <code>null</code> is returned.
     *
     * @param index
     * @return Element at the cellIndex.
     */
    @Override
    public Element getElement(int index) {
        PanelCell cell = this.getCell(index);

        Element element = null;

        if (cell != null) {
            element = cell.getElement(0);
        }

        return element;
    }

    /**
     * This method retrieves the Element residing in the cell determined by
     * cellIndex and the nested Element cell specified by elementIndex such that
     * <p>
     * <code>cell = getCell(cellIndex);</code><br>
     * <code>element = cell.getElement(elementIndex)</code><br>
     * </p>
     * If the cell does not exist, then this method returns <em>null</em>.
     *
     * @param cellIndex
     * @param elementIndex
     *
     * @return The Element at elementIndex in this HPanel's cell determined by
     * cellIndex.
     */
    public Element getElement(int cellIndex, int elementIndex) {
        PanelCell cell = this.getCell(cellIndex);

        Element element = null;

        if (cell != null) {
            element = cell.getElement(elementIndex);
        }

        return element;
    }

    /**
     * This method retrieves all of the elements from the column in this HPanel
     * as specified by the cellIndex parameter. If the column does not exist,
     * then an empty Elements object is returned.
     *
     * @param cellIndex Index/location of the column from which to retrieve
     * Elements.
     *
     * @return An Elements object of elements at the cellIndex specified by this
     * HPanel.
     */
    public Elements getElements(int cellIndex) {
        PanelCell cell = this.getCell(cellIndex);

        // Defaults to an empty Elements, so a missing column never produces null.
        Elements elements = new Elements();

        if (cell != null) {
            elements = cell.getElements();
        }

        return elements;
    }

    // </editor-fold>
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="03. Private Methods">
    // <editor-fold defaultstate="collapsed" desc="03.01 getCell(int cellIndex)">
    @Override
    PanelCell getCell(int index) {
        // Every cell this class adds to the row is a PanelCell, which this cast relies on.
        return ((PanelCell) this.row.getElement(index));
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="03.02 onCreated()">
    /**
     * Applies this HPanel's vertical alignment to every data cell without its own and sets the
     * cell padding so that all cells but the last are followed by the panel's
     * spacing.
     */
    @Override
    protected final void onCreated() {
        // Uses the spacing as the second padding value on every cell except the last. With three
        // cells and a spacing of 10, cells 0 and 1 get 10 and cell 2 gets 0, so gaps appear only
        // between columns.
        TableCells cells = this.row.getDataCells();

        for (int i = 0; i < cells.size(); i++) {
            // A column given its own alignment keeps it.
            if (cells.get(i).getStyle().getAttribute("vertical-align") == null) {
                cells.get(i).setVerticalAlign(this.vAlign);
            }

            if (i < (cells.size() - 1)) {
                cells.get(i).setPadding(0, this.getSpacing(), 0, 0);
            } else {
                // Explicitly zeroing the last cell also clears any padding it had before.
                cells.get(i).setPadding(0);
            }
        }
    }
    // </editor-fold>

    // </editor-fold>
}
