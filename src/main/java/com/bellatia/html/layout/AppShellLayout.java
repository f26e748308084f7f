package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.css.Overflow;
import com.bellatia.css.Position;
import com.bellatia.html.Element;
import com.bellatia.html.containers.Deck;
import com.bellatia.html.elements.Div;
import com.bellatia.messaging.events.client.MouseClickListener;
import com.bellatia.messaging.events.client.MouseClickedEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * App Shell Layout - A modern full-height app layout with collapsible sidebar and header.
 *
 * Structure:
 * <pre>
 * ┌──────────────────────────────┐
 * │         Header               │
 * ├──────────┬───────────────────┤
 * │          │                   │
 * │ Sidebar  │     Content       │
 * │          │                   │
 * └──────────┴───────────────────┘
 * </pre>
 *
 * <p>Example usage:
 * <pre>
 * AppShellLayout layout = new AppShellLayout()
 *     .header(new Text("My App"))
 *     .sidebar(new VStack()
 *         .addElement(new Link("Dashboard", "/dashboard"))
 *         .addElement(new Link("Settings", "/settings")))
 *     .content(new Text("Main content here"));
 *
 * // Sidebar options
 * layout.setSidebarWidth("280px");
 * layout.collapseSidebar();
 * layout.expandSidebar();
 * </pre>
 */
public class AppShellLayout extends PageLayout<AppShellLayout> implements MouseClickListener {

    /**
     * Sidebar position options.
     */
    public enum SidebarPosition {
        LEFT,
        RIGHT
    }

    /**
     * The footer pane is only attached once footer() receives content. The header pane is only
     * attached once header() receives content.
     */
    private Div headerPane;
    private Div footerPane;
    private Div sidebarPane;
    private Div contentPane;
    private Div middleRow;

    // Navigation support (when using addSection)
    private VStack navItems;
    /**
     * Used only in section mode. The deck holds one content wrapper per section, in the same order
     * as sections.
     */
    private Deck contentDeck;
    private final List<NavItem> sections;
    /**
     * -1 means no section is active. It stays -1 until the first section is added.
     */
    private int activeIndex;

    private SidebarPosition sidebarPosition;
    private String sidebarWidth;
    private boolean stickyHeader;
    private boolean sidebarCollapsed;
    /**
     * Set once by the first addSection call and never reset.
     */
    private boolean usingSections;

    public AppShellLayout() {
        this(SidebarPosition.LEFT);
    }

    public AppShellLayout(SidebarPosition position) {
        this.sidebarPosition = position;
        // Default sidebar width. It is applied to the pane in initialize(), so setSidebarWidth
        // calls made before then are kept.
        this.sidebarWidth = "260px";
        this.stickyHeader = false;
        this.sidebarCollapsed = false;

        // Navigation support
        this.sections = new ArrayList<>();
        this.activeIndex = -1;
        this.usingSections = false;

        // Create sub-elements
        headerPane = new Div();
        footerPane = new Div();
        sidebarPane = new Div();
        contentPane = new Div();
        middleRow = new Div();

        // Navigation support
        navItems = new VStack();
        contentDeck = new Deck();
    }

    @Override
    protected void initialize() {
        // The parent layout is initialized first. The middle row is appended after whatever the
        // parent layout adds.
        super.initialize();

        // Header - fixed height, no flex
        headerPane.setFlexShrink(0);

        // Middle row - flex container for sidebar and content
        middleRow.setDisplay(Display.FLEX);
        // The middle row takes all remaining space. Hidden overflow makes scrolling happen inside
        // the sidebar and content panes rather than in the row.
        middleRow.setFlex("1");
        middleRow.setOverflow(Overflow.HIDDEN);

        // Sidebar - configured width, no shrink
        sidebarPane.setWidth(sidebarWidth);
        sidebarPane.setFlexShrink(0);
        // The sidebar and the content each scroll independently.
        sidebarPane.setOverflow(Overflow.AUTO);

        // Content - fills remaining space, scrollable
        contentPane.setFlex("1");
        contentPane.setOverflow(Overflow.AUTO);

        // Footer - fixed height, no flex
        footerPane.setFlexShrink(0);

        // Add sub-elements based on sidebar position
        if (sidebarPosition == SidebarPosition.LEFT) {
            // The DOM order decides which side the sidebar appears on in the flex row.
            middleRow.addElement(sidebarPane);
            middleRow.addElement(contentPane);
        } else {
            middleRow.addElement(contentPane);
            middleRow.addElement(sidebarPane);
        }

        // Add middle row to main layout (between header and footer)
        boolean footerAttached = containsElement(footerPane);
        if (footerAttached) {
            removeElement(footerPane);
        }
        // A header set earlier has already inserted the middle row.
        if (!containsElement(middleRow)) {
            super.addElement(middleRow);
        }
        if (footerAttached) {
            super.addElement(footerPane);
        }
    }

    /**
     * Creates an app shell with sidebar on the right.
     */
    public static AppShellLayout withRightSidebar() {
        return new AppShellLayout(SidebarPosition.RIGHT);
    }

    /**
     * Sets the header content.
     */
    public AppShellLayout header(Element<?> header) {
        // Passing null clears the header content but leaves the header pane in the layout.
        headerPane.removeAllElements();
        if (header != null) {
            headerPane.addElement(header);
            // The header pane is inserted only the first time. It must precede the middle row, and
            // addElement only appends.
            if (!containsElement(headerPane)) {
                insertHeaderPane();
            }
        }
        return this;
    }

    /**
     * Sets the sidebar content.
     * Pass null to hide the sidebar.
     */
    public AppShellLayout sidebar(Element<?> sidebar) {
        // A null sidebar hides the pane. The sidebarCollapsed flag is not changed here. In section
        // mode this replaces the navigation menu.
        sidebarPane.removeAllElements();
        if (sidebar != null) {
            sidebarPane.addElement(sidebar);
            sidebarPane.setDisplay(Display.BLOCK);
        } else {
            sidebarPane.setDisplay(Display.NONE);
        }
        return this;
    }

    /**
     * Sets the main content area.
     */
    public AppShellLayout content(Element<?> content) {
        // In section mode this replaces the content deck.
        contentPane.removeAllElements();
        if (content != null) {
            contentPane.addElement(content);
        }
        return this;
    }

    /**
     * Sets the footer content.
     */
    public AppShellLayout footer(Element<?> footer) {
        footerPane.removeAllElements();
        if (footer != null) {
            footerPane.addElement(footer);
            // The footer is appended at the end on first use. footer(null) clears its content but
            // keeps the pane attached.
            if (!containsElement(footerPane)) {
                super.addElement(footerPane);
            }
        }
        return this;
    }

    /**
     * Inserts header pane at the correct position (before the middle row and footer).
     */
    private void insertHeaderPane() {
        // The middle row and footer are removed and then re-added so the order is header, middle
        // row, footer. The footer returns only if it has content.
        removeElement(middleRow);
        if (containsElement(footerPane)) {
            removeElement(footerPane);
        }
        super.addElement(headerPane);
        super.addElement(middleRow);
        if (footerPane.hasElements()) {
            super.addElement(footerPane);
        }
    }

    /**
     * Sets the sidebar width.
     */
    public AppShellLayout setSidebarWidth(int width) {
        // For example, 280 becomes "280px".
        return setSidebarWidth(width + "px");
    }

    /**
     * Sets the sidebar width with a CSS value.
     */
    public AppShellLayout setSidebarWidth(String width) {
        // The width is stored for initialize() and also applied right away, so it works both
        // before and after initialization.
        this.sidebarWidth = width;
        sidebarPane.setWidth(width);
        return this;
    }

    /**
     * Makes the header sticky at the top.
     */
    public AppShellLayout stickyHeader() {
        this.stickyHeader = true;
        // A sticky position with top 0 keeps the header pinned while the page scrolls. A z-index
        // of 100 keeps it above the content scrolling beneath it.
        headerPane.setPosition(Position.STICKY);
        headerPane.setTop(0);
        headerPane.addStyleAttribute("z-index", "100");
        return this;
    }

    /**
     * Sets the header background color.
     */
    public AppShellLayout setHeaderBackground(String color) {
        headerPane.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the sidebar background color.
     */
    public AppShellLayout setSidebarBackground(String color) {
        sidebarPane.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the content background color.
     */
    public AppShellLayout setContentBackground(String color) {
        contentPane.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the footer background color.
     */
    public AppShellLayout setFooterBackground(String color) {
        footerPane.setBackgroundColor(color);
        return this;
    }

    /**
     * Collapses the sidebar (hides it).
     */
    public AppShellLayout collapseSidebar() {
        this.sidebarCollapsed = true;
        // This only hides the pane. The sidebar content stays in place and returns on
        // expandSidebar().
        sidebarPane.setDisplay(Display.NONE);
        return this;
    }

    /**
     * Expands the sidebar (shows it).
     */
    public AppShellLayout expandSidebar() {
        this.sidebarCollapsed = false;
        // This shows the pane even if sidebar(null) hid it, in which case an empty sidebar
        // appears.
        sidebarPane.setDisplay(Display.BLOCK);
        return this;
    }

    /**
     * Toggles the sidebar collapsed state.
     */
    public AppShellLayout toggleSidebar() {
        if (sidebarCollapsed) {
            expandSidebar();
        } else {
            collapseSidebar();
        }
        return this;
    }

    /**
     * Returns whether the sidebar is collapsed.
     */
    public boolean isSidebarCollapsed() {
        return sidebarCollapsed;
    }

    /**
     * Sets the gap between sidebar and content.
     */
    public AppShellLayout setContentGap(int gap) {
        // The gap goes between the sidebar and the content inside the middle row.
        middleRow.setGap(gap);
        return this;
    }

    /**
     * Sets the gap between sidebar and content with a CSS value.
     */
    public AppShellLayout setContentGap(String gap) {
        middleRow.setGap(gap);
        return this;
    }

    /**
     * Sets padding on the content area.
     */
    public AppShellLayout setContentPadding(int padding) {
        contentPane.setPadding(padding);
        return this;
    }

    /**
     * Sets padding on the content area with a CSS value.
     */
    public AppShellLayout setContentPadding(String padding) {
        contentPane.setPadding(padding);
        return this;
    }

    /**
     * Sets padding on the sidebar.
     */
    public AppShellLayout setSidebarPadding(int padding) {
        sidebarPane.setPadding(padding);
        return this;
    }

    /**
     * Sets padding on the sidebar with a CSS value.
     */
    public AppShellLayout setSidebarPadding(String padding) {
        sidebarPane.setPadding(padding);
        return this;
    }

    /**
     * Gets the header pane element.
     */
    public Div getHeaderPane() {
        return headerPane;
    }

    /**
     * Gets the sidebar pane element.
     */
    public Div getSidebarPane() {
        return sidebarPane;
    }

    /**
     * Gets the content pane element.
     */
    public Div getContentPane() {
        return contentPane;
    }

    /**
     * Gets the footer pane element.
     */
    public Div getFooterPane() {
        return footerPane;
    }

    // === Navigation/Section methods ===

    /**
     * Adds a section to the app shell with navigation in the sidebar.
     * <p>
     * Switches to section mode, which displays a navigation menu in the sidebar
     * and uses a Deck for content. Only one section is visible at a time.
     *
     * @param label the navigation item label
     * @param content the content for this section
     * @return this AppShellLayout for chaining
     */
    public AppShellLayout addSection(String label, Element<?> content) {
        return addSection(label, null, content);
    }

    /**
     * Adds a section with a specific ID for programmatic navigation.
     *
     * @param label the navigation item label
     * @param id the unique section identifier
     * @param content the content for this section
     * @return this AppShellLayout for chaining
     */
    public AppShellLayout addSection(String label, String id, Element<?> content) {
        // First time adding sections - switch to section mode
        if (!usingSections) {
            // One-time switch. Any content set earlier through sidebar() or content() is
            // discarded.
            usingSections = true;

            // Replace sidebar content with the navigation menu
            sidebarPane.removeAllElements();
            sidebarPane.addElement(navItems);
            sidebarPane.setDisplay(Display.BLOCK);

            // Switch content pane to use Deck
            contentPane.removeAllElements();
            contentPane.addElement(contentDeck);
        }

        // Generate ID if not provided
        if (id == null || id.isEmpty()) {
            // Derives an id from the label. For example, "User Settings" becomes "user-settings"
            // and "Q&A Help" becomes "qa-help". Duplicate labels give duplicate ids, and
            // showSection(String) then finds only the first.
            id = label.toLowerCase().replaceAll("\\s+", "-").replaceAll("[^a-z0-9-]", "");
        }

        // Create navigation item
        NavItem navItem = new NavItem(label, sections.size());
        navItem.setId(id);
        navItem.registerListener(this, MouseClickedEvent.class);
        navItems.addElement(navItem);
        sections.add(navItem);

        // Add content wrapper to deck
        Div contentWrapper = new Div();
        // The wrapper id is the section id plus a suffix. For example, "user-settings" gives
        // "user-settings-content".
        contentWrapper.setId(id + "-content");
        if (content != null) {
            contentWrapper.addElement(content);
        }
        // Deck children are added in the same order as sections, which is what showSection(int)
        // relies on.
        contentDeck.addElement(contentWrapper);

        // Activate first section
        if (sections.size() == 1) {
            // Only the first section is activated automatically. Adding more sections leaves the
            // active section unchanged.
            showSection(0);
        }

        return this;
    }

    /**
     * Shows a specific section by index.
     *
     * @param index the section index (0-based)
     * @return this AppShellLayout for chaining
     */
    public AppShellLayout showSection(int index) {
        // An out-of-range index or the already-active index is ignored.
        if (index >= 0 && index < sections.size() && index != activeIndex) {
            // Deactivate current
            if (activeIndex >= 0 && activeIndex < sections.size()) {
                sections.get(activeIndex).setActive(false);
            }

            // Activate new
            activeIndex = index;
            sections.get(activeIndex).setActive(true);

            // Show the corresponding content
            contentDeck.show(index);
        }
        return this;
    }

    /**
     * Shows a section by its ID.
     *
     * @param id the section identifier
     * @return this AppShellLayout for chaining
     */
    public AppShellLayout showSection(String id) {
        for (int i = 0; i < sections.size(); i++) {
            // The first match wins. A null or unknown id matches nothing and leaves the active
            // section unchanged.
            if (sections.get(i).getId().equals(id)) {
                showSection(i);
                break;
            }
        }
        return this;
    }

    /**
     * Returns the index of the currently active section.
     *
     * @return active section index, or -1 if none
     */
    public int getActiveSectionIndex() {
        return activeIndex;
    }

    /**
     * Returns the number of sections.
     *
     * @return section count
     */
    public int getSectionCount() {
        return sections.size();
    }

    // === Event handling ===

    @Override
    public void onEvent(MouseClickedEvent event) {
        Element<?> source = event.getSource();
        // Only nav item clicks are handled. Clicks from any other registered source are ignored.
        if (source instanceof NavItem) {
            NavItem navItem = (NavItem) source;
            showSection(navItem.getIndex());
        }
    }

    // === Navigation styling ===

    /**
     * Sets the gap between navigation items.
     *
     * @param gap the gap in pixels
     * @return this AppShellLayout for chaining
     */
    public AppShellLayout setNavItemGap(int gap) {
        navItems.setGap(gap);
        return this;
    }

    /**
     * Sets the gap between navigation items with a CSS value.
     *
     * @param gap the CSS gap value
     * @return this AppShellLayout for chaining
     */
    public AppShellLayout setNavItemGap(String gap) {
        navItems.setGap(gap);
        return this;
    }

    /**
     * Gets the navigation items container.
     *
     * @return the VStack containing nav items
     */
    public VStack getNavItems() {
        return navItems;
    }

    /**
     * Gets the content deck.
     *
     * @return the Deck for sections
     */
    public Deck getContentDeck() {
        return contentDeck;
    }

    // === Internal navigation item class ===

    private static class NavItem extends Div<NavItem> {
        /**
         * Fixed at creation. It is the section's position in sections and in the content deck.
         */
        private final int index;
        private boolean active;

        public NavItem(String label, int index) {
            this.index = index;
            this.active = false;

            // Default styling for nav items
            setText(label);
            addStyleAttribute("cursor", "pointer");
            addStyleAttribute("user-select", "none");
            addStyleAttribute("padding", "0.75rem 1rem");
        }

        public int getIndex() {
            return index;
        }

        public void setActive(boolean active) {
            this.active = active;
            if (active) {
                // The "active" class is the only marker of the active section. Its appearance
                // comes from CSS.
                addClass("active");
            } else {
                removeClass("active");
            }
        }

        public boolean isActive() {
            return active;
        }
    }
}
