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
 * Settings panel pattern with left sidebar and right content area,
 * plus optional top header.
 */
public class SettingsLayout extends PageLayout<SettingsLayout>
        implements MouseClickListener {

    private Div headerPane;
    private Div mainContainer;
    private Div sidebar;
    private Div contentPanel;
    private VStack navItems;
    private Deck contentDeck;

    private final List<NavItem> sections = new ArrayList<>();
    /**
     * -1 means no section is active. The first addSection call changes it to 0.
     */
    private int activeIndex = -1;
    private boolean usingSections = false;

    private String sidebarWidth = "240px";

    /**
     * The header pane is not attached here or in initialize. header() inserts it the first time it
     * gets non-null content.
     */
    public SettingsLayout() {
        super();
        // Create internal elements
        headerPane = new Div<>();
        mainContainer = new Div<>();
        sidebar = new Div<>();
        contentPanel = new Div<>();
        navItems = new VStack();
        contentDeck = new Deck();
    }

    @Override
    protected void initialize() {
        super.initialize();

        headerPane.setFlexShrink(0);

        mainContainer.setDisplay(Display.FLEX);
        mainContainer.setFlex("1");
        mainContainer.setOverflow(Overflow.HIDDEN);

        sidebar.setWidth(sidebarWidth);
        sidebar.setFlexShrink(0);
        sidebar.setOverflow(Overflow.AUTO);
        sidebar.setDisplay(Display.FLEX);
        sidebar.setFlexDirection(FlexDirection.COLUMN);

        contentPanel.setFlex("1");
        contentPanel.setOverflow(Overflow.AUTO);

        mainContainer.addElement(sidebar);
        mainContainer.addElement(contentPanel);

        // Only the main container is attached at this point. header() later places the header pane
        // before it.
        if (!containsElement(mainContainer)) {
            super.addElement(mainContainer);
        }
    }

    /**
     * Sets the top header content.
     * @param header The header element
     * @return This layout for chaining
     */
    public SettingsLayout header(Element<?> header) {
        headerPane.removeAllElements();
        if (header != null) {
            headerPane.addElement(header);
            // Elements are only ever appended, so the main container is taken out and re-added
            // after the header to keep the header on top. On later calls the pane is already
            // attached and only its content changes.
            if (!containsElement(headerPane)) {
                removeElement(mainContainer);
                super.addElement(headerPane);
                super.addElement(mainContainer);
            }
        }
        return this;
    }

    /**
     * Adds a category to the sidebar navigation.
     * @param category The category element
     * @return This layout for chaining
     */
    public SettingsLayout addCategory(Element<?> category) {
        if (category != null) {
            sidebar.addElement(category);
        }
        return this;
    }

    /**
     * Adds a divider line in the sidebar.
     * @return This layout for chaining
     */
    public SettingsLayout addDivider() {
        Div divider = new Div<>();
        divider.setHeight("1px");
        divider.setBackgroundColor("#e0e0e0");
        divider.setMargin("8px 0");
        sidebar.addElement(divider);
        return this;
    }

    /**
     * Sets multiple categories at once.
     * @param categories Array of category elements
     * @return This layout for chaining
     */
    public SettingsLayout categories(Element<?>... categories) {
        // Replaces every sidebar child, including dividers. Null entries are skipped.
        sidebar.removeAllElements();
        for (Element<?> category : categories) {
            if (category != null) {
                sidebar.addElement(category);
            }
        }
        return this;
    }

    /**
     * Sets the main content panel.
     * @param content The content element
     * @return This layout for chaining
     */
    public SettingsLayout content(Element<?> content) {
        contentPanel.removeAllElements();
        if (content != null) {
            contentPanel.addElement(content);
        }
        return this;
    }

    /**
     * Sets the sidebar width.
     * @param width Width in pixels
     * @return This layout for chaining
     */
    public SettingsLayout setSidebarWidth(int width) {
        return setSidebarWidth(width + "px");
    }

    /**
     * Sets the sidebar width.
     * @param width CSS width (e.g., "240px", "20%")
     * @return This layout for chaining
     */
    public SettingsLayout setSidebarWidth(String width) {
        this.sidebarWidth = width;
        sidebar.setWidth(width);
        return this;
    }

    /**
     * Sets the sidebar background color.
     * @param color CSS color value
     * @return This layout for chaining
     */
    public SettingsLayout setSidebarBackground(String color) {
        sidebar.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the content panel background color.
     * @param color CSS color value
     * @return This layout for chaining
     */
    public SettingsLayout setContentBackground(String color) {
        contentPanel.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the header background color.
     * @param color CSS color value
     * @return This layout for chaining
     */
    public SettingsLayout setHeaderBackground(String color) {
        headerPane.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the sidebar padding.
     * @param padding Padding in pixels
     * @return This layout for chaining
     */
    public SettingsLayout setSidebarPadding(int padding) {
        sidebar.setPadding(padding);
        return this;
    }

    /**
     * Sets the sidebar padding.
     * @param padding CSS padding value
     * @return This layout for chaining
     */
    public SettingsLayout setSidebarPadding(String padding) {
        sidebar.setPadding(padding);
        return this;
    }

    /**
     * Sets the content panel padding.
     * @param padding Padding in pixels
     * @return This layout for chaining
     */
    public SettingsLayout setContentPadding(int padding) {
        contentPanel.setPadding(padding);
        return this;
    }

    /**
     * Sets the content panel padding.
     * @param padding CSS padding value
     * @return This layout for chaining
     */
    public SettingsLayout setContentPadding(String padding) {
        contentPanel.setPadding(padding);
        return this;
    }

    /**
     * Sets the header padding.
     * @param padding Padding in pixels
     * @return This layout for chaining
     */
    public SettingsLayout setHeaderPadding(int padding) {
        headerPane.setPadding(padding);
        return this;
    }

    /**
     * Sets the header padding.
     * @param padding CSS padding value
     * @return This layout for chaining
     */
    public SettingsLayout setHeaderPadding(String padding) {
        headerPane.setPadding(padding);
        return this;
    }

    /**
     * Sets the gap between categories in the sidebar.
     * @param gap Gap in pixels
     * @return This layout for chaining
     */
    public SettingsLayout setCategoryGap(int gap) {
        sidebar.setGap(gap);
        return this;
    }

    /**
     * Sets the gap between categories in the sidebar.
     * @param gap CSS gap value
     * @return This layout for chaining
     */
    public SettingsLayout setCategoryGap(String gap) {
        sidebar.setGap(gap);
        return this;
    }

    /**
     * Adds a border between the sidebar and content panel.
     * @param color CSS border color
     * @return This layout for chaining
     */
    public SettingsLayout showSidebarBorder(String color) {
        sidebar.addStyleAttribute("border-right", "1px solid " + color);
        return this;
    }

    /**
     * Gets the header pane.
     * @return The header pane
     */
    public Div getHeaderPane() { return headerPane; }

    /**
     * Gets the sidebar.
     * @return The sidebar
     */
    public Div getSidebar() { return sidebar; }

    /**
     * Gets the content panel.
     * @return The content panel
     */
    public Div getContentPanel() { return contentPanel; }

    /**
     * Gets the main container.
     * @return The main container
     */
    public Div getMainContainer() { return mainContainer; }

    /**
     * Adds a section with a sidebar nav item and associated content.
     * @param label The nav item label displayed in sidebar
     * @param content The content element for this section
     * @return This layout for chaining
     */
    public SettingsLayout addSection(String label, Element<?> content) {
        return addSection(label, null, content);
    }

    /**
     * Adds a section with a sidebar nav item and associated content.
     *
     * @param label The nav item label displayed in sidebar
     * @param id The section ID (null or empty to generate it from the label)
     * @param content The content element for this section
     * @return This layout for chaining
     */
    public SettingsLayout addSection(String label, String id, Element<?> content) {
        // The first section switches the layout into section mode for good. Anything already put
        // in the sidebar or content panel is cleared, and the nav list and deck are installed
        // instead.
        if (!usingSections) {
            usingSections = true;
            sidebar.removeAllElements();
            sidebar.addElement(navItems);
            contentPanel.removeAllElements();
            contentPanel.addElement(contentDeck);
        }

        // Auto-generate ID from label if not provided
        if (id == null || id.isEmpty()) {
            // For example, "Privacy & Security" becomes "privacy--security". The label must not be
            // null when no id is given. Generated ids are not made unique.
            id = label.toLowerCase().replaceAll("\\s+", "-").replaceAll("[^a-z0-9-]", "");
        }

        // The nav item's index is its position in sections, which is also its position in the
        // deck. showSection relies on these three staying aligned.
        NavItem navItem = new NavItem(label, sections.size());
        navItem.setId(id);
        navItem.registerListener(this, MouseClickedEvent.class);
        navItems.addElement(navItem);
        sections.add(navItem);

        // Wrap content in a Div for the deck
        Div contentWrapper = new Div<>();
        // The suffix keeps the wrapper's id different from the nav item's id.
        contentWrapper.setId(id + "-content");
        if (content != null) {
            contentWrapper.addElement(content);
        }
        contentDeck.addElement(contentWrapper);

        // Show first section by default
        if (sections.size() == 1) {
            showSection(0);
        }

        return this;
    }

    /**
     * Shows a specific section by index.
     * @param index The section index (0-based)
     * @return This layout for chaining
     */
    public SettingsLayout showSection(int index) {
        // Out-of-range indexes and the section that is already active are ignored without error.
        if (index >= 0 && index < sections.size() && index != activeIndex) {
            // Deactivate previous
            if (activeIndex >= 0 && activeIndex < sections.size()) {
                sections.get(activeIndex).setActive(false);
            }

            // Activate new
            activeIndex = index;
            sections.get(activeIndex).setActive(true);
            contentDeck.show(index);
        }
        return this;
    }

    /**
     * Shows a section by its ID.
     * @param id The section ID
     * @return This layout for chaining
     */
    public SettingsLayout showSection(String id) {
        for (int i = 0; i < sections.size(); i++) {
            // The first section with a matching id wins. An unknown id changes nothing.
            if (sections.get(i).getId().equals(id)) {
                showSection(i);
                break;
            }
        }
        return this;
    }

    /**
     * Gets the index of the currently active section.
     * @return The active section index, or -1 if none
     */
    public int getActiveSectionIndex() {
        return activeIndex;
    }

    /**
     * Gets the number of sections.
     * @return The section count
     */
    public int getSectionCount() {
        return sections.size();
    }

    /**
     * Handles click events on nav items.
     */
    @Override
    public void onEvent(MouseClickedEvent event) {
        Element<?> source = event.getSource();
        // The layout registers itself on every nav item, so any click that reaches here from a
        // NavItem selects that item's section.
        if (source instanceof NavItem navItem) {
            showSection(navItem.getIndex());
        }
    }

    /**
     * Sets the gap between nav items in the sidebar.
     * @param gap Gap in pixels
     * @return This layout for chaining
     */
    public SettingsLayout setNavItemGap(int gap) {
        navItems.setGap(gap);
        return this;
    }

    /**
     * Sets the gap between nav items in the sidebar.
     * @param gap CSS gap value
     * @return This layout for chaining
     */
    public SettingsLayout setNavItemGap(String gap) {
        navItems.setGap(gap);
        return this;
    }

    /**
     * Gets the nav items container.
     * @return The nav items VStack
     */
    public VStack getNavItems() {
        return navItems;
    }

    /**
     * Gets the content deck.
     * @return The content deck
     */
    public Deck getContentDeck() {
        return contentDeck;
    }

    /**
     * Internal clickable nav item for sidebar navigation.
     */
    private static class NavItem extends Div<NavItem> {

        private final int index;
        private boolean active;

        public NavItem(String label, int index) {
            this.index = index;
            this.active = false;
            setText(label);
            addStyleAttribute("cursor", "pointer");
            addStyleAttribute("user-select", "none");
            addStyleAttribute("padding", "0.75rem 1rem");
            addStyleAttribute("border-radius", "4px");
        }

        public int getIndex() { return index; }

        /**
         * Both branches set the same properties, so deactivating fully undoes the active look. The
         * "active" class is also toggled for stylesheet hooks.
         */
        public void setActive(boolean active) {
            this.active = active;
            if (active) {
                addClass("active");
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

        public boolean isActive() { return active; }
    }
}
