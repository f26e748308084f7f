package com.bellatia.html.containers;

import com.bellatia.html.Element;
import com.bellatia.html.elements.Td;
import com.bellatia.html.elements.Tr;

/**
 * Stacks cells vertically: each cell is its own row holding one PanelCell, so a cell index is the
 * row's index among this panel's children.
 */
public class VPanel extends CPanel<VPanel> {

    /**
     * Creates a VPanel that has no rows (cells). Rows can be added via the
     * addCell() and addCells(int) methods.
     */
    public VPanel() {
    }

    /**
     * Convenience method which creates
     * <strong>n</strong> number of empty rows for this VPanel.
     *
     * @param cells
     */
    public VPanel(int cells) {
        this();

        this.setNumCells(cells);
    }

    // <editor-fold defaultstate="collapsed" desc="01. Abstract Container Methods">
    // <editor-fold defaultstate="collapsed" desc="01.03 setNumCells(int numCells)">
    /**
     * Removes all existing Elements and then inserts
     * <code><strong>n</strong></code> new rows with default
     * parameters.
     *
     * @param numCells Number of cells
     *
     * @see #addCell()
     * @see #addCells(int)
     */
    @Override
    public final void setNumCells(int numCells) {
        // Removes every row, so setNumCells(2) leaves exactly two single-cell rows.
        this.removeAllElements();

        for (int i = 0; i < numCells; i++) {
            Tr row = this.addRow();
            PanelCell cell = new PanelCell();

            row.addCell(cell);
        }
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="01.04 setCellHeight(int cellIndex, String height)">
    /**
     * Sets the height of the row specified by cellIndex in pixels.
     *
     * @param cellIndex Index of the row of which to set the height
     * @param height Height in pixels
     */
    public final void setCellHeight(int cellIndex, int height) {
        // Simply delegates to the correct method which accepts a String parameter.
        this.setCellHeight(cellIndex, String.format("%dpx", height));
    }
    
    public final void setCellHeight(int cellIndex, String height) {
        // cellIndex selects the row; cell 0 of that row is the only cell this class puts there.
        Tr row = (Tr) this.getElement(cellIndex);
        
        if (row != null) {
            PanelCell cell = (PanelCell) row.getCell(0);
            
            if (cell != null) {
                cell.setHeight(height);
            }
        }       
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="01.07 addCell()">
    /**
     * This method adds a new empty row to this VPanel and returns the index
     * of the new row.
     *
     * @return Index of newly added row
     */
    @Override
    public int addCell() {
        Tr row = this.addRow();
        
        PanelCell cell = new PanelCell();
        
        row.addCell(cell);
        
        return (this.getNumberOfCells() - 1);
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="01.08 addCells(int n)">
    /**
     * This method adds a
     * <code><strong>n</strong></code> amount of new empty rows to this VPanel.
     * The indices of newly added rows can be found by retrieving the index of
     * the last row before adding
     * <code><strong>n</strong></code> rows and incrementing
     * the next
     * <code><strong>n</strong></code> index values.
     *
     * @param numCells Number of <strong>new</strong> cells to add to this
     * VPanel
     *
     * @see #setNumCells(int)
     */
    @Override
    public void addCells(int numCells) {
        // Rows are appended after the existing ones, so their indices follow on from the previous
        // count.
        for (int i = 0; i < numCells; i++) {
            this.addCell();
        }
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="01.09 addElement(int cellIndex, Element element)">
    /**
     * Adds the specified Element to the row specified by cellIndex. If the
     * index lies outside of the range of existing rows, then the Element will
     * not be attached to anything.
     *
     * @param cellIndex
     * @param element
     * @return The PanelCell containing newly attached Elements
     */
    @Override
    public Td addElement(int cellIndex, Element element) {
        // The cast assumes every child is a Tr, which holds while rows are added only through
        // addRow.
        Tr row = (Tr) this.getElement(cellIndex);
        
        if (row != null) {
            PanelCell cell = (PanelCell) row.getCell(0);
            
            if (cell != null) {
                cell.addElement(element);
            }
            
            // Null when the row has no cell at position 0.
            return cell;
        } else {
            return null;
        }
    }

    // </editor-fold>
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="02. Private Methods">
    // <editor-fold defaultstate="collapsed" desc="02.01 getCell(int cellIndex)">
    @Override
    PanelCell getCell(int index) {
        // Returns null when no row exists at the index.
        Tr row = (Tr) this.getElement(index);
        
        PanelCell cell = null;
        
        if (row != null) {
            cell = (PanelCell) row.getCell(0);
        }
      
        return (cell);
    }

    @Override
    public int getNumberOfCells() {
        // Each cell is a row of its own.
        int count = 0;
        while (this.getElement(count) != null) {
            count++;
        }
        return count;
    }

    // </editor-fold>
    // </editor-fold>
}
