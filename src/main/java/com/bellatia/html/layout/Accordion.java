package com.bellatia.html.layout;

import com.bellatia.html.Element;
import com.bellatia.html.StyledElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Accordion - A collapsible sections layout.
 * Only one section can be expanded at a time (by default).
 *
 * <p>Example usage:
 * <pre>
 * Accordion accordion = new Accordion();
 * accordion.addItem("Section 1", new Text("Content for section 1"));
 * accordion.addItem("Section 2", new Text("Content for section 2"));
 * accordion.addItem("Section 3", new Text("Content for section 3"));
 *
 * accordion.expandAll();
 * accordion.collapseAll();
 * </pre>
 */
public class Accordion extends StyledElement<Accordion> {

    /**
     * Tracks only items added through addItem, in insertion order. Expand, collapse and styling
     * loops run over this list.
     */
    private final List<AccordionItem> items;
    private boolean multiple;  // Allow multiple items open at once

    /**
     * Defaults to single-expand mode. The data attribute is written so the markup reflects that
     * mode from the start.
     */
    public Accordion() {
        super("div");
        this.items = new ArrayList<>();
        this.multiple = false;
        addAttribute("data-accordion", "true");
        addAttribute("data-accordion-multiple", "false");
    }

    /**
     * Adds an item to the accordion.
     *
     * @param item the accordion item to add
     * @return this Accordion for chaining
     */
    public Accordion addItem(AccordionItem item) {
        // A null item is silently ignored. The same item added twice is listed twice, because
        // duplicates are not checked.
        if (item != null) {
            // The parent is set before the item is stored, so a later expand() on the item
            // notifies this accordion.
            item.setParentAccordion(this);
            items.add(item);
            super.addElement(item);
        }
        return this;
    }

    /**
     * Adds a new item with a header and content.
     *
     * @param headerText the header (title) text
     * @param content the content element
     * @return the created AccordionItem for further configuration
     */
    public AccordionItem addItem(String headerText, Element<?> content) {
        AccordionItem item = AccordionItem.create(headerText, content);
        addItem(item);
        return item;
    }

    /**
     * Gets an item by index.
     *
     * @param index the item index
     * @return the accordion item, or null if not found
     */
    public AccordionItem getItem(int index) {
        // An out-of-range index returns null instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    /**
     * Gets all items.
     *
     * @return a copy of the list of items
     */
    public List<AccordionItem> getItems() {
        // The list is copied, so callers cannot add or remove items. The items themselves are
        // shared.
        return new ArrayList<>(items);
    }

    /**
     * Gets the number of items.
     *
     * @return item count
     */
    public int getItemCount() {
        return items.size();
    }

    /**
     * Sets whether multiple items can be expanded at once.
     * Default is false (only one expanded at a time).
     *
     * @param multiple true to allow multiple
     * @return this Accordion for chaining
     */
    public Accordion setMultiple(boolean multiple) {
        this.multiple = multiple;
        // This keeps the data attribute in step with the field. Switching to false does not
        // collapse items that are already open.
        addAttribute("data-accordion-multiple", multiple ? "true" : "false");
        return this;
    }

    /**
     * Returns whether multiple items can be expanded.
     *
     * @return true if multiple allowed
     */
    public boolean isMultiple() {
        return multiple;
    }

    /**
     * Expands all items.
     */
    public void expandAll() {
        // In single mode each expand() collapses the previously opened item, so only the last item
        // ends up expanded.
        for (AccordionItem item : items) {
            item.expand();
        }
    }

    /**
     * Collapses all items.
     */
    public void collapseAll() {
        for (AccordionItem item : items) {
            item.collapse();
        }
    }

    /**
     * Called internally when an item is expanded.
     * Collapses other items if multiple is false.
     */
    void onItemExpanded(AccordionItem expandedItem) {
        // The check is by identity, so the item that triggered the call stays open. Items that are
        // already collapsed are skipped.
        if (!multiple) {
            for (AccordionItem item : items) {
                if (item != expandedItem && item.isExpanded()) {
                    item.collapse();
                }
            }
        }
    }

    // === Fluent styling methods ===

    /**
     * Sets the border for all accordion items.
     *
     * @param border the CSS border value
     * @return this Accordion for chaining
     */
    public Accordion setItemBorder(String border) {
        // Applies only to the items present now. Items added later do not get this border.
        for (AccordionItem item : items) {
            item.setBorder(border);
        }
        return this;
    }

    /**
     * Sets the border around the entire accordion container.
     *
     * @param border the CSS border value
     * @return this Accordion for chaining
     */
    @Override
    public Accordion setBorder(String border) {
        // Styles the container only. Use setItemBorder for the individual items.
        addStyleAttribute("border", border);
        return this;
    }

    /**
     * Sets the border radius on the accordion container.
     *
     * @param radius the radius in pixels
     * @return this Accordion for chaining
     */
    @Override
    public Accordion setBorderRadius(int radius) {
        addStyleAttribute("border-radius", radius + "px");
        // Clip the overflow so inner items don't show outside the radius
        addStyleAttribute("overflow", "hidden");
        return this;
    }

    /**
     * Sets the border radius on the accordion container as a CSS string.
     *
     * @param radius the CSS value (e.g., "8px", "0.5rem")
     * @return this Accordion for chaining
     */
    @Override
    public Accordion setBorderRadius(String radius) {
        addStyleAttribute("border-radius", radius);
        // Clip the overflow so inner items don't show outside the radius
        addStyleAttribute("overflow", "hidden");
        return this;
    }

    /**
     * Sets the gap between accordion items.
     *
     * @param gap the gap in pixels
     * @return this Accordion for chaining
     */
    @Override
    public Accordion setGap(int gap) {
        // A gap only applies to a flex container, so display and flex-direction are set as well.
        // The column direction keeps items stacked. Any earlier display value is overwritten.
        addStyleAttribute("display", "flex");
        addStyleAttribute("flex-direction", "column");
        addStyleAttribute("gap", gap + "px");
        return this;
    }

    /**
     * Sets the gap between accordion items as a CSS string.
     *
     * @param gap the CSS value (e.g., "0.5rem")
     * @return this Accordion for chaining
     */
    @Override
    public Accordion setGap(String gap) {
        // Same as setGap(int), but the CSS value is passed through unchanged.
        addStyleAttribute("display", "flex");
        addStyleAttribute("flex-direction", "column");
        addStyleAttribute("gap", gap);
        return this;
    }
}
