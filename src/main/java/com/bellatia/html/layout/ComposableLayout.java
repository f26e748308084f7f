/*
 * Builds a CSS grid container whose children are named slot divs, kept in a map by name.
 * getOrCreateSlot is the one place a slot is created: it gives the div a grid-area equal to the
 * name and appends it to the grid, so slots appear in the order that slot or defineArea first uses
 * them. The column, row, template and auto-fit setters write track styles on the container itself,
 * while defineArea writes placement on a slot div.
 */
package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.html.Element;
import com.bellatia.html.StyledElement;
import com.bellatia.html.elements.Div;

import java.util.HashMap;
import java.util.Map;

public class ComposableLayout extends StyledElement<ComposableLayout> {

    /**
     * Maps each name to its slot div. Every entry is also a child of this element until removeSlot
     * drops both.
     */
    private final Map<String, Div> slots = new HashMap<>();

    public ComposableLayout() {
        super("div");
        setDisplay(Display.GRID);
    }

    public ComposableLayout(int columns) {
        this();
        setColumns(columns);
    }

    /**
     * Same as new ComposableLayout(columns). rows builds a default instance and writes the row
     * template the same way setRows does.
     */
    public static ComposableLayout columns(int columns) {
        return new ComposableLayout(columns);
    }

    public static ComposableLayout rows(int rows) {
        ComposableLayout layout = new ComposableLayout();
        layout.addStyleAttribute("grid-template-rows", "repeat(" + rows + ", 1fr)");
        return layout;
    }

    /**
     * Equal tracks: setColumns(3) writes "repeat(3, 1fr)" as grid-template-columns.
     */
    public final ComposableLayout setColumns(int columns) {
        addStyleAttribute("grid-template-columns", "repeat(" + columns + ", 1fr)");
        return this;
    }

    public final ComposableLayout setRows(int rows) {
        addStyleAttribute("grid-template-rows", "repeat(" + rows + ", 1fr)");
        return this;
    }

    public final ComposableLayout setGridTemplate(String template) {
        addStyleAttribute("grid-template", template);
        return this;
    }

    public final ComposableLayout setGridAreas(String areas) {
        addStyleAttribute("grid-template-areas", areas);
        return this;
    }

    public final ComposableLayout setGridColumns(String columns) {
        addStyleAttribute("grid-template-columns", columns);
        return this;
    }

    public final ComposableLayout setGridRows(String rows) {
        addStyleAttribute("grid-template-rows", rows);
        return this;
    }

    /**
     * The slot is cleared before adding, so a second call replaces its content. A null content
     * leaves the slot present but empty.
     */
    public ComposableLayout slot(String name, Element<?> content) {
        Div slotContainer = getOrCreateSlot(name);
        slotContainer.removeAllElements();
        if (content != null) {
            slotContainer.addElement(content);
        }
        return this;
    }

    public ComposableLayout defineArea(String name, int row, int column) {
        return defineArea(name, row, column, 1, 1);
    }

    /**
     * Placement uses span rather than an end line. defineArea("main", 2, 1, 1, 3) gives grid-row
     * "2 / span 1" and grid-column "1 / span 3", which covers row 2 across columns 1 to 3. The
     * slot is created if absent, so areas can be defined before any content is set.
     */
    public ComposableLayout defineArea(String name, int row, int column, int rowSpan, int colSpan) {
        Div slotContainer = getOrCreateSlot(name);
        slotContainer.addStyleAttribute("grid-row", row + " / span " + rowSpan);
        slotContainer.addStyleAttribute("grid-column", column + " / span " + colSpan);
        return this;
    }

    private Div getOrCreateSlot(String name) {
        if (!slots.containsKey(name)) {
            Div slotContainer = new Div<>();
            slotContainer.addStyleAttribute("grid-area", name);
            slots.put(name, slotContainer);
            super.addElement(slotContainer);
        }
        return slots.get(name);
    }

    /**
     * An unknown name returns null instead of creating a slot; hasSlot checks first.
     */
    public Div getSlot(String name) {
        return slots.get(name);
    }

    public boolean hasSlot(String name) {
        return slots.containsKey(name);
    }

    /**
     * An unknown name is ignored. Removal drops both the map entry and the child div, together
     * with its content.
     */
    public ComposableLayout removeSlot(String name) {
        Div slot = slots.remove(name);
        if (slot != null) {
            super.removeElement(slot);
        }
        return this;
    }

    /**
     * The pixel form writes 10 as "10px", and the pair form sets row-gap and column-gap
     * independently.
     */
    @Override
    public final ComposableLayout setGap(int gap) {
        addStyleAttribute("gap", gap + "px");
        return this;
    }

    @Override
    public final ComposableLayout setGap(String gap) {
        addStyleAttribute("gap", gap);
        return this;
    }

    @Override
    public final ComposableLayout setGap(int rowGap, int columnGap) {
        addStyleAttribute("row-gap", rowGap + "px");
        addStyleAttribute("column-gap", columnGap + "px");
        return this;
    }

    /**
     * Creates a responsive column grid that wraps.
     * @param minWidth minimum column width (e.g., "200px")
     */
    public final ComposableLayout autoFit(String minWidth) {
        addStyleAttribute("grid-template-columns", "repeat(auto-fit, minmax(" + minWidth + ", 1fr))");
        return this;
    }

    /**
     * Creates responsive columns that fill space based on count.
     * @param minWidth minimum column width (e.g., "200px")
     */
    public final ComposableLayout autoFill(String minWidth) {
        addStyleAttribute("grid-template-columns", "repeat(auto-fill, minmax(" + minWidth + ", 1fr))");
        return this;
    }
}
