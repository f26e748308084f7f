package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.css.FlexDirection;
import com.bellatia.css.Overflow;
import com.bellatia.html.Element;
import com.bellatia.html.containers.Deck;
import com.bellatia.html.elements.Div;
import com.bellatia.messaging.events.client.MouseClickListener;
import com.bellatia.messaging.events.client.MouseClickedEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A master-detail layout for creating classic list-detail UI patterns.
 *
 * <p>MasterDetailLayout creates a two-pane layout with a master list/navigation
 * on one side and a detail view on the other. It's ideal for mail apps,
 * file explorers, settings pages, and any navigation-detail pattern.</p>
 *
 * <p><strong>Basic Usage - Simple Divider:</strong></p>
 * <pre>{@code
 * MasterDetailLayout layout = new MasterDetailLayout()
 *     .setMasterWidth(300)
 *     .showDivider();
 *
 * layout.master(myListElement);
 * layout.detail(myDetailElement);
 * }</pre>
 *
 * <p><strong>Item-Based Usage - Auto Selection:</strong></p>
 * <pre>{@code
 * MasterDetailLayout layout = new MasterDetailLayout()
 *     .setMasterWidth(250)
 *     .showDivider()
 *     .addItem("Dashboard", "dashboard", new DashboardView(this))
 *     .addItem("Settings", "settings", new SettingsView(this))
 *     .addItem("Profile", "profile", new ProfileView(this));
 *
 * // First item is auto-selected
 * // Clicking items automatically switches detail view
 * // Only one item can be active at a time
 * }</pre>
 *
 * <p><strong>All Configuration Methods:</strong></p>
 * <pre>{@code
 * new MasterDetailLayout()
 *     .setMasterWidth(300)              // Fixed pixels
 *     .setMasterWidth("25%")            // Percentage
 *     .setMasterHeight(200)             // For vertical orientation
 *     .showDivider()                    // Show vertical/horizontal line
 *     .hideDivider()                    // Hide divider (default)
 *     .setDividerColor("#e0e0e0")       // Divider line color
 *     .setDividerThickness(2)           // Divider line thickness in pixels
 *     .setGap(16)                       // Pixels between panes
 *     .setGap("1rem")                   // Or with string
 *     .setMasterBackground("#f8f9fa")   // Background color
 *     .setDetailBackground("#fff");
 * }</pre>
 *
 * <p><strong>Vertical Split (Stacked):</strong></p>
 * <pre>{@code
 * MasterDetailLayout.vertical()         // Stack panes vertically
 *     .setMasterHeight(200)             // Height of master pane
 *     .master(myContent)
 *     .detail(myContent);
 * }</pre>
 *
 * <p><strong>Master on Right (RTL-style):</strong></p>
 * <pre>{@code
 * MasterDetailLayout.withMasterOnRight()
 *     .setMasterWidth(300);
 * }</pre>
 */
public class MasterDetailLayout extends PageLayout<MasterDetailLayout> implements MouseClickListener {

    /**
     * Orientation for split.
     */
    public enum Orientation {
        /**
         * Flex row: the master and detail panes sit side by side.
         */
        HORIZONTAL,  // Side by side
        /**
         * Flex column: the master pane sits above or below the detail pane.
         */
        VERTICAL     // Stacked
    }

    /**
     * Position of master pane.
     */
    public enum MasterPosition {
        /**
         * The master pane comes first in document order, so it appears left or top.
         */
        START,  // Left or Top
        /**
         * The master pane comes last in document order, so it appears right or bottom.
         */
        END     // Right or Bottom
    }

    private Div masterPane;
    private Div detailPane;
    private Div divider;

    private Orientation orientation;
    private MasterPosition masterPosition;
    /**
     * Holds either a width or a height. Which one depends on orientation when initialize applies
     * it.
     */
    private String masterSize;
    private boolean showDivider;

    // Item-based selection support
    private VStack masterItems;
    private Deck detailDeck;
    private final List<MasterItem> items;
    /**
     * Index into items of the highlighted entry. A value of -1 means nothing is selected yet.
     */
    private int activeIndex;
    /**
     * Becomes true on the first addItem and never goes back to false.
     */
    private boolean usingItems;

    /**
     * Creates a master-detail layout with horizontal split (side by side).
     */
    public MasterDetailLayout() {
        this(Orientation.HORIZONTAL, MasterPosition.START);
    }

    /**
     * Creates a master-detail layout with specified orientation and master position.
     *
     * @param orientation horizontal (side by side) or vertical (stacked)
     * @param masterPosition start (left/top) or end (right/bottom)
     */
    public MasterDetailLayout(Orientation orientation, MasterPosition masterPosition) {
        super();
        this.orientation = orientation;
        this.masterPosition = masterPosition;
        // The default master size depends on orientation: 300px across for side by side, 250px
        // tall for stacked.
        this.masterSize = orientation == Orientation.HORIZONTAL ? "300px" : "250px";
        this.showDivider = false;
        this.items = new ArrayList<>();
        // Starting at -1 lets selectItem(0) pass its "index != activeIndex" check for the first
        // item.
        this.activeIndex = -1;
        this.usingItems = false;

        // The panes and item containers are created here, not in initialize, so the fluent setters
        // can be called straight after construction.
        masterPane = new Div<>();
        detailPane = new Div<>();
        divider = new Div<>();
        masterItems = new VStack();
        detailDeck = new Deck();

        // Replaces the COLUMN direction that PageLayout sets by default.
        if (orientation == Orientation.HORIZONTAL) {
            setFlexDirection(FlexDirection.ROW);
            divider.setWidth("1px");
        } else {
            setFlexDirection(FlexDirection.COLUMN);
            divider.setHeight("1px");
        }
        divider.setBackgroundColor("#e0e0e0");
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Configure master pane
        masterPane.setFlexShrink(0);
        masterPane.setOverflow(Overflow.AUTO);

        // Applies the last stored masterSize along the split axis, whichever setter stored it.
        if (orientation == Orientation.HORIZONTAL) {
            masterPane.setWidth(masterSize);
        } else {
            masterPane.setHeight(masterSize);
        }

        // Configure divider
        divider.setFlexShrink(0);
        // The divider is shown or hidden to match showDivider.
        divider.setDisplay(showDivider ? Display.BLOCK : Display.NONE);

        // Configure detail pane
        detailPane.setFlex("1");
        detailPane.setOverflow(Overflow.AUTO);

        // Add panes in correct order
        if (masterPosition == MasterPosition.START) {
            super.addElement(masterPane);
            super.addElement(divider);
            super.addElement(detailPane);
        } else {
            super.addElement(detailPane);
            super.addElement(divider);
            super.addElement(masterPane);
        }
    }

    // ========== Static Factory Methods ==========

    /**
     * Creates a master-detail with master on right (horizontal).
     */
    public static MasterDetailLayout withMasterOnRight() {
        return new MasterDetailLayout(Orientation.HORIZONTAL, MasterPosition.END);
    }

    /**
     * Creates a master-detail for vertical (stacked) layout.
     */
    public static MasterDetailLayout vertical() {
        return new MasterDetailLayout(Orientation.VERTICAL, MasterPosition.START);
    }

    /**
     * Creates a master-detail with master on bottom (vertical).
     */
    public static MasterDetailLayout verticalMasterOnBottom() {
        return new MasterDetailLayout(Orientation.VERTICAL, MasterPosition.END);
    }

    // ========== Pane Content ==========

    /**
     * Sets the master (list/navigation) content.
     *
     * @param content the master element
     * @return this instance for chaining
     */
    public MasterDetailLayout master(Element<?> content) {
        masterPane.removeAllElements();
        if (content != null) {
            masterPane.addElement(content);
        }
        return this;
    }

    /**
     * Sets the detail content.
     *
     * @param content the detail element
     * @return this instance for chaining
     */
    public MasterDetailLayout detail(Element<?> content) {
        detailPane.removeAllElements();
        if (content != null) {
            detailPane.addElement(content);
        }
        return this;
    }

    /**
     * Sets the master pane width.
     */
    public MasterDetailLayout setMasterWidth(int width) {
        // The int is turned into a pixel string, so 300 becomes "300px".
        return setMasterWidth(width + "px");
    }

    /**
     * Sets the master pane width with unit.
     */
    public MasterDetailLayout setMasterWidth(String width) {
        this.masterSize = width;
        masterPane.setWidth(width);
        return this;
    }

    /**
     * Sets the master pane height for vertical orientation.
     */
    public MasterDetailLayout setMasterHeight(int height) {
        return setMasterHeight(height + "px");
    }

    /**
     * Sets the master pane height with unit.
     */
    public MasterDetailLayout setMasterHeight(String height) {
        this.masterSize = height;
        masterPane.setHeight(height);
        return this;
    }

    /**
     * Shows the divider between panes.
     */
    public MasterDetailLayout showDivider() {
        this.showDivider = true;
        divider.setDisplay(Display.BLOCK);
        return this;
    }

    /**
     * Hides the divider between panes.
     */
    public MasterDetailLayout hideDivider() {
        this.showDivider = false;
        divider.setDisplay(Display.NONE);
        return this;
    }

    /**
     * Sets the divider color.
     */
    public MasterDetailLayout setDividerColor(String color) {
        divider.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the divider thickness.
     *
     * @param thickness thickness in pixels
     * @return this instance for chaining
     */
    public MasterDetailLayout setDividerThickness(int thickness) {
        // Thickness is set on the split axis: width for side by side, height for stacked.
        if (orientation == Orientation.HORIZONTAL) {
            divider.setWidth(thickness);
        } else {
            divider.setHeight(thickness);
        }
        return this;
    }

    /**
     * Sets the gap between panes.
     */
    @Override
    public MasterDetailLayout setGap(int gap) {
        super.setGap(gap);
        return this;
    }

    /**
     * Sets the gap with string value.
     */
    @Override
    public MasterDetailLayout setGap(String gap) {
        super.setGap(gap);
        return this;
    }

    /**
     * Sets master pane background color.
     */
    public MasterDetailLayout setMasterBackground(String color) {
        masterPane.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets detail pane background color.
     */
    public MasterDetailLayout setDetailBackground(String color) {
        detailPane.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets master pane padding.
     */
    public MasterDetailLayout setMasterPadding(int padding) {
        masterPane.setPadding(padding);
        return this;
    }

    /**
     * Sets master pane padding with string.
     */
    public MasterDetailLayout setMasterPadding(String padding) {
        masterPane.setPadding(padding);
        return this;
    }

    /**
     * Sets detail pane padding.
     */
    public MasterDetailLayout setDetailPadding(int padding) {
        detailPane.setPadding(padding);
        return this;
    }

    /**
     * Sets detail pane padding with string.
     */
    public MasterDetailLayout setDetailPadding(String padding) {
        detailPane.setPadding(padding);
        return this;
    }

    /**
     * Gets the master pane element.
     */
    public Div getMasterPane() {
        return masterPane;
    }

    /**
     * Gets the detail pane element.
     */
    public Div getDetailPane() {
        return detailPane;
    }

    /**
     * Gets the divider element.
     */
    public Div getDivider() {
        return divider;
    }

    // ========== Item-Based Selection ==========

    /**
     * Adds a navigation item with its detail content.
     * The first item added is automatically selected.
     *
     * @param label the label to display in the master list
     * @param detail the detail content to show when this item is selected
     * @return this instance for chaining
     */
    public MasterDetailLayout addItem(String label, Element<?> detail) {
        // A null id makes the overload below derive one from the label.
        return addItem(label, null, detail);
    }

    /**
     * Adds a navigation item with its detail content and an ID.
     *
     * @param label the label to display in the master list
     * @param id unique identifier for this item
     * @param detail the detail content to show when this item is selected
     * @return this instance for chaining
     */
    public MasterDetailLayout addItem(String label, String id, Element<?> detail) {
        // The first call switches to item mode. Any content given to master() or detail() is
        // dropped and replaced by the item list and the deck.
        if (!usingItems) {
            // Initialize item-based mode
            usingItems = true;
            masterPane.removeAllElements();
            masterPane.addElement(masterItems);
            detailPane.removeAllElements();
            detailPane.addElement(detailDeck);
        }

        // Generate ID if not provided
        if (id == null || id.isEmpty()) {
            id = label.toLowerCase().replaceAll("\\s+", "-").replaceAll("[^a-z0-9-]", "");
        }

        // Create master item (default styling, no active state)
        MasterItem masterItem = new MasterItem(label, items.size());
        masterItem.setId(id);
        masterItem.registerListener(this, MouseClickedEvent.class);
        masterItems.addElement(masterItem);
        items.add(masterItem);

        // Add detail to deck
        Div detailWrapper = new Div<>();
        detailWrapper.setId(id + "-detail");
        if (detail != null) {
            detailWrapper.addElement(detail);
        }
        detailDeck.addElement(detailWrapper);

        // Auto-select first item
        if (items.size() == 1) {
            selectItem(0);
        }

        return this;
    }

    /**
     * Selects an item by index, showing its detail view.
     *
     * @param index the item index
     * @return this instance for chaining
     */
    public MasterDetailLayout selectItem(int index) {
        // Out-of-range indexes and reselecting the current item do nothing.
        if (index >= 0 && index < items.size() && index != activeIndex) {
            // Deactivate previous
            if (activeIndex >= 0 && activeIndex < items.size()) {
                items.get(activeIndex).setActive(false);
            }

            // Activate new
            activeIndex = index;
            items.get(activeIndex).setActive(true);

            // Show detail
            detailDeck.show(index);
        }
        return this;
    }

    /**
     * Selects an item by ID.
     *
     * @param id the item ID
     * @return this instance for chaining
     */
    public MasterDetailLayout selectItem(String id) {
        // Ids are not checked for uniqueness, so the first item with a matching id wins. An
        // unknown or null id selects nothing.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(id)) {
                selectItem(i);
                break;
            }
        }
        return this;
    }

    /**
     * Gets the index of the currently selected item.
     *
     * @return selected index, or -1 if none selected
     */
    public int getSelectedItemIndex() {
        return activeIndex;
    }

    /**
     * Gets the number of items.
     *
     * @return item count
     */
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onEvent(MouseClickedEvent event) {
        Element<?> source = event.getSource();
        if (source instanceof MasterItem) {
            MasterItem masterItem = (MasterItem) source;
            selectItem(masterItem.getIndex());
        }
    }

    /**
     * Sets the item gap in the master list.
     *
     * @param gap the gap in pixels
     * @return this instance for chaining
     */
    public MasterDetailLayout setItemGap(int gap) {
        masterItems.setGap(gap);
        return this;
    }

    /**
     * Sets the item gap in the master list with string.
     *
     * @param gap the gap value
     * @return this instance for chaining
     */
    public MasterDetailLayout setItemGap(String gap) {
        masterItems.setGap(gap);
        return this;
    }

    /**
     * Gets the master items container.
     *
     * @return the master items container
     */
    public VStack getMasterItems() {
        return masterItems;
    }

    /**
     * Gets the detail deck.
     *
     * @return the detail deck
     */
    public Deck getDetailDeck() {
        return detailDeck;
    }

    // ========== Internal MasterItem Class ==========

    /**
     * Internal class for master list items.
     * Uses default styling with minimal active state indicator.
     */
    private static class MasterItem extends Div<MasterItem> {
        private final int index;
        private boolean active;

        public MasterItem(String label, int index) {
            super();
            this.index = index;
            this.active = false;

            // Set label
            setText(label);

            // Default styling
            addStyleAttribute("cursor", "pointer");
            // Stops text being selected when a row is clicked repeatedly.
            addStyleAttribute("user-select", "none");
            addStyleAttribute("padding", "0.75rem 1rem");
            addStyleAttribute("border-bottom", "1px solid #e0e0e0");
        }

        public int getIndex() {
            return index;
        }

        public void setActive(boolean active) {
            this.active = active;
            // The "active" class and the inline colours are set together, so either can be used
            // for styling. Deactivating restores the default look explicitly.
            if (active) {
                addClass("active");
                // Active indicator - highlighted background and text
                setBackgroundColor("#e8f4fc");
                setColor("#1a73e8");
                addStyleAttribute("font-weight", "600");
            } else {
                removeClass("active");
                setBackgroundColor("transparent");
                setColor("#333");
                addStyleAttribute("font-weight", "normal");
            }
        }

        public boolean isActive() {
            return active;
        }
    }
}
