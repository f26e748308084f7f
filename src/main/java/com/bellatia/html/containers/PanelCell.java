package com.bellatia.html.containers;

import com.bellatia.html.elements.Td;

/**
 * The data cell that {@link HPanel} and {@link VPanel} create for each of their cells.
 */
class PanelCell extends Td<PanelCell> {

    /**
     * Creates an empty cell.
     */
    PanelCell() {
        super();
    }
}
