package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.css.FlexDirection;
import com.bellatia.css.Overflow;
import com.bellatia.css.Position;
import com.bellatia.html.Element;
import com.bellatia.html.StyledElement;
import com.bellatia.html.elements.Anchor;
import com.bellatia.html.elements.Div;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout with left index and right detail panel, optional header/description.
 */
public class ReferenceLayout extends StyledElement<ReferenceLayout> {

    private Div headerPane;
    private Div descriptionPane;
    private Div mainRow;
    private Div indexPane;
    private Div detailPane;
    private VStack indexItems;
    private VStack detailItems;

    private final List<IndexEntry> entries = new ArrayList<>();

    private String indexWidth = "200px";
    private boolean stickyIndex = true;

    /**
     * The root is a flex column that fills its parent's height. The header and description keep
     * their natural height, and mainRow takes whatever height is left.
     */
    public ReferenceLayout() {
        super("div");
        setDisplay(Display.FLEX);
        setFlexDirection(FlexDirection.COLUMN);
        setHeight("100%");

        // Create internal elements
        headerPane = new Div<>();
        descriptionPane = new Div<>();
        mainRow = new Div<>();
        indexPane = new Div<>();
        detailPane = new Div<>();
        indexItems = new VStack();
        detailItems = new VStack();

        // Configure
        mainRow.setDisplay(Display.FLEX);
        mainRow.setFlex("1");
        // Clipping the row makes the index and detail panes scroll on their own instead of letting
        // tall content stretch the whole layout.
        mainRow.setOverflow(Overflow.HIDDEN);

        indexPane.setWidth(indexWidth);
        // A shrink of 0 keeps the index at its set width even when detail content is wide.
        indexPane.setFlexShrink(0);
        indexPane.setOverflow(Overflow.AUTO);
        indexPane.addStyleAttribute("border-right", "1px solid #e0e0e0");

        detailPane.setFlex("1");
        detailPane.setOverflow(Overflow.AUTO);
        // Flex items default to a min-width of their content, so without this, wide detail content
        // would widen the row past its container and the pane's auto overflow would never scroll.
        detailPane.addStyleAttribute("min-width", "0");

        detailItems.setGap("2rem");
    }

    @Override
    protected void initialize() {
        super.initialize();

        headerPane.setFlexShrink(0);
        descriptionPane.setFlexShrink(0);

        // A sticky item stretched to the full row height has no room to move, so align-self
        // flex-start sizes the pane to its content. The max height of 100vh keeps it within the
        // viewport. noStickyIndex clears the flag so this block is skipped.
        if (stickyIndex) {
            indexPane.setPosition(Position.STICKY);
            indexPane.setTop(0);
            indexPane.addStyleAttribute("align-self", "flex-start");
            indexPane.setMaxHeight("100vh");
        }

        // Add items to panes
        indexPane.addElement(indexItems);
        detailPane.addElement(detailItems);

        // Assemble
        mainRow.addElement(indexPane);
        mainRow.addElement(detailPane);

        // The order is header, then description, then the main row. Both panes are always added,
        // so they render as empty divs when nothing has been set.
        super.addElement(headerPane);
        super.addElement(descriptionPane);
        super.addElement(mainRow);
    }

    /**
     * Sets the header content.
     * @param header The header element
     * @return This layout for chaining
     */
    public ReferenceLayout setHeader(Element<?> header) {
        // Replaces any previous header. A null argument just leaves the pane empty.
        headerPane.removeAllElements();
        if (header != null) {
            headerPane.addElement(header);
        }
        return this;
    }

    /**
     * Sets the description panel content.
     * @param description The description element
     * @return This layout for chaining
     */
    public ReferenceLayout setDescription(Element<?> description) {
        descriptionPane.removeAllElements();
        if (description != null) {
            descriptionPane.addElement(description);
        }
        return this;
    }

    /**
     * Adds an entry to both index and detail panes.
     * @param id The entry ID (used for scroll navigation)
     * @param label The index label
     * @param detail The detail pane content
     * @return This layout for chaining
     */
    public ReferenceLayout addEntry(String id, String label, Element<?> detail) {
        // The id becomes both the link target "#id" and the id of the detail section, so clicking
        // the index entry jumps to that section. Index entries and detail sections are appended in
        // the same order.
        IndexEntry entry = new IndexEntry(id, label);
        entries.add(entry);
        indexItems.addElement(entry);

        Div detailSection = new Div<>();
        detailSection.setId(id);
        // With a null detail the section is still added, so its anchor target exists but is empty.
        if (detail != null) {
            detailSection.addElement(detail);
        }
        detailItems.addElement(detailSection);

        return this;
    }

    /**
     * Adds an entry with same label and ID.
     * @param id The label and ID
     * @param detail The detail pane content
     * @return This layout for chaining
     */
    public ReferenceLayout addEntry(String id, Element<?> detail) {
        return addEntry(id, id, detail);
    }

    /**
     * Sets the index pane width.
     * @param width Width in pixels
     * @return This layout for chaining
     */
    public ReferenceLayout setIndexWidth(int width) {
        // For example, 250 becomes "250px".
        return setIndexWidth(width + "px");
    }

    /**
     * Sets the index pane width.
     * @param width CSS width (e.g., "200px", "15%")
     * @return This layout for chaining
     */
    public ReferenceLayout setIndexWidth(String width) {
        // The width is stored and also applied at once, so it takes effect whether or not
        // initialize has already run.
        this.indexWidth = width;
        indexPane.setWidth(width);
        return this;
    }

    /**
     * Disables sticky positioning for the index.
     * The index will scroll with the page.
     * @return This layout for chaining
     */
    public ReferenceLayout noStickyIndex() {
        // These styles are reset here because initialize may already have made the pane sticky.
        // Clearing the flag stops a later initialize from applying sticky again. stretch and none
        // restore the row-height fill and remove the height cap.
        this.stickyIndex = false;
        indexPane.setPosition(Position.STATIC);
        indexPane.addStyleAttribute("align-self", "stretch");
        indexPane.setMaxHeight("none");
        return this;
    }

    /**
     * Sets the header background color.
     * @param color CSS color value
     * @return This layout for chaining
     */
    public ReferenceLayout setHeaderBackground(String color) {
        headerPane.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the index pane background color.
     * @param color CSS color value
     * @return This layout for chaining
     */
    public ReferenceLayout setIndexBackground(String color) {
        indexPane.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the detail pane background color.
     * @param color CSS color value
     * @return This layout for chaining
     */
    public ReferenceLayout setDetailBackground(String color) {
        detailPane.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the header padding.
     * @param padding Padding in pixels
     * @return This layout for chaining
     */
    public ReferenceLayout setHeaderPadding(int padding) {
        headerPane.setPadding(padding);
        return this;
    }

    /**
     * Sets the header padding.
     * @param padding CSS padding value
     * @return This layout for chaining
     */
    public ReferenceLayout setHeaderPadding(String padding) {
        headerPane.setPadding(padding);
        return this;
    }

    /**
     * Sets the index pane padding.
     * @param padding Padding in pixels
     * @return This layout for chaining
     */
    public ReferenceLayout setIndexPadding(int padding) {
        indexPane.setPadding(padding);
        return this;
    }

    /**
     * Sets the index pane padding.
     * @param padding CSS padding value
     * @return This layout for chaining
     */
    public ReferenceLayout setIndexPadding(String padding) {
        indexPane.setPadding(padding);
        return this;
    }

    /**
     * Sets the detail pane padding.
     * @param padding Padding in pixels
     * @return This layout for chaining
     */
    public ReferenceLayout setDetailPadding(int padding) {
        detailPane.setPadding(padding);
        return this;
    }

    /**
     * Sets the detail pane padding.
     * @param padding CSS padding value
     * @return This layout for chaining
     */
    public ReferenceLayout setDetailPadding(String padding) {
        detailPane.setPadding(padding);
        return this;
    }

    /**
     * Sets the gap between index items.
     * @param gap Gap in pixels
     * @return This layout for chaining
     */
    public ReferenceLayout setIndexItemGap(int gap) {
        indexItems.setGap(gap);
        return this;
    }

    /**
     * Sets the gap between detail sections.
     * @param gap CSS gap value
     * @return This layout for chaining
     */
    public ReferenceLayout setDetailItemGap(String gap) {
        detailItems.setGap(gap);
        return this;
    }

    /**
     * Gets the header pane.
     * @return The header pane
     */
    public Div getHeaderPane() { return headerPane; }

    /**
     * Gets the description pane.
     * @return The description pane
     */
    public Div getDescriptionPane() { return descriptionPane; }

    /**
     * Gets the index pane.
     * @return The index pane
     */
    public Div getIndexPane() { return indexPane; }

    /**
     * Gets the detail pane.
     * @return The detail pane
     */
    public Div getDetailPane() { return detailPane; }

    /**
     * Gets the index items container.
     * @return The index items
     */
    public VStack getIndexItems() { return indexItems; }

    /**
     * Gets the detail items container.
     * @return The detail items
     */
    public VStack getDetailItems() { return detailItems; }

    /**
     * Internal anchor for index entries.
     */
    private static class IndexEntry extends Anchor {

        /**
         * Labels stay on one line and are cut off with an ellipsis, so long labels never widen the
         * fixed-width index.
         */
        private final String id;

        public IndexEntry(String id, String label) {
            this.id = id;
            setHref("#" + id);
            setText(label);
            // Block display makes the whole row clickable and is needed for the ellipsis to take
            // effect.
            addStyleAttribute("display", "block");
            addStyleAttribute("padding", "0.5rem 1rem");
            addStyleAttribute("color", "#333");
            addStyleAttribute("text-decoration", "none");
            addStyleAttribute("font-family", "monospace");
            addStyleAttribute("font-size", "0.9rem");
            addStyleAttribute("white-space", "nowrap");
            addStyleAttribute("overflow", "hidden");
            addStyleAttribute("text-overflow", "ellipsis");
        }

        public String getEntryId() { return id; }
    }
}
