package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.css.FlexDirection;
import com.bellatia.css.Overflow;
import com.bellatia.css.Position;
import com.bellatia.html.Element;
import com.bellatia.html.StyledContainerElement;
import com.bellatia.html.containers.Deck;
import com.bellatia.html.elements.Anchor;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.H3;
import com.bellatia.html.elements.H4;
import com.bellatia.html.elements.H5;
import com.bellatia.html.elements.H6;
import com.bellatia.messaging.events.client.MouseClickListener;
import com.bellatia.messaging.events.client.MouseClickedEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * DocsLayout provides a three-column documentation page layout suitable
 * for documentation sites, wikis, and reference guides.
 *
 * <p>The layout has three sections:
 * <ul>
 * <li><strong>nav</strong> - Left navigation sidebar (hidden when set to null)</li>
 * <li><strong>content</strong> - Main content area (flexible, supports switchable sections)</li>
 * <li><strong>toc</strong> - Table of contents sidebar (hidden when set to null, can be built from headings)</li>
 * </ul>
 *
 * <p>By default the nav and toc panes are sticky and maintain visibility while scrolling.
 * The content area can be divided into sections using {@link #addSection}.
 *
 * <p>Example usage with sections:
 * <pre>
 * DocsLayout layout = new DocsLayout()
 *     .setNavWidth("250px")
 *     .setTocWidth("200px");
 *
 * // Add sections (each gets a nav item; one section is shown at a time)
 * layout.addSection("Introduction", "intro", introContent);
 * layout.addSection("Getting Started", "started", startedContent);
 * layout.addSection("API Reference", "api", apiContent);
 * </pre>
 *
 * <p>Example usage with a TOC generated from headings:
 * <pre>
 * DocsLayout layout = new DocsLayout();
 * layout.setTocHeader("On this page");
 *
 * // Headings with auto-generated anchor links in TOC
 * layout.addTocHeading(new H2().setText("Introduction"), contentColumn);
 * layout.addTocHeading(new H3().setText("Details"), contentColumn);
 *
 * // Or with custom anchor ID
 * layout.addTocHeading(new H2().setText("API Reference"), contentColumn, "api-ref");
 * </pre>
 */
public class DocsLayout extends PageLayout<DocsLayout> implements MouseClickListener {

    private Div navPane;
    private Div contentPane;
    private Div tocPane;
    private Div headerPane;
    private Div mainRow;
    private Div contentWrapper;
    private VStack navItems;
    private Deck contentDeck;
    /**
     * Nav items in the order they were added; an item's position here equals its content's
     * position in contentDeck.
     */
    private final List<NavItem> sections;
    /**
     * -1 means no section has been shown yet. showSection keeps it in [0, sections.size()) from
     * then on.
     */
    private int activeIndex = -1;
    private VStack tocItems;
    private Div tocHeader;
    /**
     * Set by initTocLinks and cleared by toc(). While true, tocPane holds tocHeader followed by
     * tocItems.
     */
    private boolean usingTocLinks;

    private String navWidth = "260px";
    private String tocWidth = "200px";
    private boolean stickyNav = true;
    private boolean stickyToc = true;

    /**
     * Set by the first addSection call. From then on navPane holds navItems and contentPane holds
     * contentDeck.
     */
    private boolean usingSections = false;

    /**
     * Creates a new DocsLayout with default configuration.
     */
    public DocsLayout() {
        sections = new ArrayList<>();
        usingSections = false;
        usingTocLinks = false;
        navPane = new Div();
        contentPane = new Div();
        tocPane = new Div();
        headerPane = new Div();
        mainRow = new Div();
        contentWrapper = new Div();
        navItems = new VStack();
        contentDeck = new Deck();
        tocItems = new VStack();
        tocHeader = new Div();
    }

    @Override
    protected void initialize() {
        // Widths and sticky flags are read from the fields here, so setters and noSticky* calls
        // made before initialization still take effect.
        super.initialize();

        // Configure header pane
        // Will be added to contentWrapper if header() is called
        headerPane.setFlexShrink(0);

        // Configure main row (horizontal flex for nav, content, toc)
        mainRow.setDisplay(Display.FLEX);
        // Fills the height the page layout leaves. Hidden overflow keeps scrolling inside the
        // panes rather than on the row.
        mainRow.setFlex("1");
        mainRow.setOverflow(Overflow.HIDDEN);

        // Configure nav pane
        navPane.setWidth(navWidth);
        // Stops the flex row from squeezing the sidebar below its set width when the content is
        // wide.
        navPane.setFlexShrink(0);
        navPane.setOverflow(Overflow.AUTO);
        if (stickyNav) {
            navPane.setPosition(Position.STICKY);
            navPane.setTop(0);
            // A stretched flex item is as tall as the row and has nothing to stick against.
            // Aligning to flex-start lets position sticky hold it at the top.
            navPane.addStyleAttribute("align-self", "flex-start");
            navPane.setHeight("100vh");
        }

        // Configure content wrapper (column flex for header + content)
        contentWrapper.setDisplay(Display.FLEX);
        contentWrapper.setFlexDirection(FlexDirection.COLUMN);
        contentWrapper.setFlex("1");
        // A flex item's minimum width defaults to its content width. Zero lets wide content scroll
        // inside contentPane instead of pushing the toc pane out of the row.
        contentWrapper.addStyleAttribute("min-width", "0");

        // Configure content pane
        contentPane.setFlex("1");
        contentPane.setOverflow(Overflow.AUTO);

        // Configure toc pane
        tocPane.setWidth(tocWidth);
        tocPane.setFlexShrink(0);
        tocPane.setOverflow(Overflow.AUTO);
        if (stickyToc) {
            tocPane.setPosition(Position.STICKY);
            tocPane.setTop(0);
            tocPane.addStyleAttribute("align-self", "flex-start");
            // A max height rather than a fixed height lets a short TOC stay short, unlike the nav
            // pane, which always takes the full viewport height.
            tocPane.setMaxHeight("100vh");
        }

        // Initially only contentPane in contentWrapper
        if (!contentWrapper.containsElement(contentPane)) {
            contentWrapper.addElement(contentPane);
        }

        // Assemble layout
        mainRow.addElement(navPane);
        mainRow.addElement(contentWrapper);
        mainRow.addElement(tocPane);
        super.addElement(mainRow);
    }

    /**
     * Sets the navigation sidebar content.
     * Passing null hides the nav pane.
     *
     * @param navigation the navigation element (typically a list)
     * @return this layout for chaining
     */
    public DocsLayout nav(Element<?> navigation) {
        // Replaces whatever the pane holds, including the section nav list once addSection has
        // been used.
        navPane.removeAllElements();
        if (navigation != null) {
            navPane.addElement(navigation);
            navPane.setDisplay(Display.BLOCK);
        } else {
            navPane.setDisplay(Display.NONE);
        }
        return this;
    }

    /**
     * Sets the main content area.
     *
     * @param content the main documentation content
     * @return this layout for chaining
     */
    public DocsLayout content(Element<?> content) {
        // Null leaves the pane empty but still shown; only nav and toc are hidden on null.
        contentPane.removeAllElements();
        if (content != null) {
            contentPane.addElement(content);
        }
        return this;
    }

    /**
     * Sets the table of contents sidebar content.
     * Passing null hides the toc pane.
     *
     * @param toc the table of contents element (typically a list with anchor links)
     * @return this layout for chaining
     */
    public DocsLayout toc(Element<?> toc) {
        // Replaces everything in the pane, including the header and links that addTocHeading put
        // there.
        tocPane.removeAllElements();
        usingTocLinks = false;
        if (toc != null) {
            tocPane.addElement(toc);
            tocPane.setDisplay(Display.BLOCK);
        } else {
            tocPane.setDisplay(Display.NONE);
        }
        return this;
    }

    /**
     * Sets an optional header pane above the content area.
     * Used for banners, titles, or head nav styled content.
     *
     * @param header the header element
     * @return this layout for chaining
     */
    public DocsLayout header(Element<?> header) {
        // Null only empties the header pane; the pane stays in contentWrapper.
        headerPane.removeAllElements();
        if (header != null) {
            headerPane.addElement(header);
            // Add headerPane to contentWrapper at the beginning
            if (!contentWrapper.containsElement(headerPane)) {
                // Need to insert at front, so rebuild
                contentWrapper.removeElement(contentPane);
                contentWrapper.addElement(headerPane);
                contentWrapper.addElement(contentPane);
            }
        }
        return this;
    }

    /**
     * Sets the width of the navigation sidebar.
     *
     * @param width the width in pixels
     * @return this layout for chaining
     */
    public DocsLayout setNavWidth(int width) {
        // Example: 250 becomes "250px".
        return setNavWidth(width + "px");
    }

    /**
     * Sets the width of the navigation sidebar.
     *
     * @param width the width as a CSS value
     * @return this layout for chaining
     */
    public DocsLayout setNavWidth(String width) {
        this.navWidth = width;
        // Applied at once and also stored, because initialize sets the width again from this
        // field.
        navPane.setWidth(width);
        return this;
    }

    /**
     * Sets the width of the table of contents sidebar.
     *
     * @param width the width in pixels
     * @return this layout for chaining
     */
    public DocsLayout setTocWidth(int width) {
        return setTocWidth(width + "px");
    }

    /**
     * Sets the width of the table of contents sidebar.
     *
     * @param width the width as a CSS value
     * @return this layout for chaining
     */
    public DocsLayout setTocWidth(String width) {
        this.tocWidth = width;
        tocPane.setWidth(width);
        return this;
    }

    /**
     * Disables sticky positioning for the nav pane.
     *
     * @return this layout for chaining
     */
    public DocsLayout noStickyNav() {
        // Undoes the sticky styles initialize applied. If this runs before initialize, the cleared
        // flag stops them from being applied at all.
        this.stickyNav = false;
        navPane.setPosition(Position.STATIC);
        navPane.addStyleAttribute("align-self", "stretch");
        navPane.setHeight("auto");
        return this;
    }

    /**
     * Disables sticky positioning for the table of contents pane.
     *
     * @return this layout for chaining
     */
    public DocsLayout noStickyToc() {
        // Same as noStickyNav, but resets max-height because the toc pane is limited by max-height
        // rather than by height.
        this.stickyToc = false;
        tocPane.setPosition(Position.STATIC);
        tocPane.addStyleAttribute("align-self", "stretch");
        tocPane.setMaxHeight("none");
        return this;
    }

    /**
     * Sets the background color for the nav pane.
     *
     * @param color the background color
     * @return this layout for chaining
     */
    public DocsLayout setNavBackground(String color) {
        navPane.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the background color for the content pane.
     *
     * @param color the background color
     * @return this layout for chaining
     */
    public DocsLayout setContentBackground(String color) {
        contentPane.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the background color for the toc pane.
     *
     * @param color the background color
     * @return this layout for chaining
     */
    public DocsLayout setTocBackground(String color) {
        tocPane.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets padding for the nav pane.
     *
     * @param padding the padding in pixels
     * @return this layout for chaining
     */
    public DocsLayout setNavPadding(int padding) {
        navPane.setPadding(padding);
        return this;
    }

    /**
     * Sets padding for the nav pane.
     *
     * @param padding the padding as a CSS value
     * @return this layout for chaining
     */
    public DocsLayout setNavPadding(String padding) {
        navPane.setPadding(padding);
        return this;
    }

    /**
     * Sets padding for the content pane.
     *
     * @param padding the padding in pixels
     * @return this layout for chaining
     */
    public DocsLayout setContentPadding(int padding) {
        contentPane.setPadding(padding);
        return this;
    }

    /**
     * Sets padding for the content pane.
     *
     * @param padding the padding as a CSS value
     * @return this layout for chaining
     */
    public DocsLayout setContentPadding(String padding) {
        contentPane.setPadding(padding);
        return this;
    }

    /**
     * Sets padding for the toc pane.
     *
     * @param padding the padding in pixels
     * @return this layout for chaining
     */
    public DocsLayout setTocPadding(int padding) {
        tocPane.setPadding(padding);
        return this;
    }

    /**
     * Sets padding for the toc pane.
     *
     * @param padding the padding as a CSS value
     * @return this layout for chaining
     */
    public DocsLayout setTocPadding(String padding) {
        tocPane.setPadding(padding);
        return this;
    }

    /**
     * Sets the max width for the content area.
     *
     * @param maxWidth the max width as a CSS value (e.g., "800px")
     * @return this layout for chaining
     */
    public DocsLayout setContentMaxWidth(String maxWidth) {
        contentPane.setMaxWidth(maxWidth);
        return this;
    }

    // ==================== TOC Heading Management ====================

    /**
     * Sets the header text for the table of contents.
     *
     * @param text the header text (e.g., "On this page")
     * @return this layout for chaining
     */
    public DocsLayout setTocHeader(String text) {
        // Switches the toc pane into heading mode, which discards any element set by toc().
        initTocLinks();
        tocHeader.setText(text);
        tocHeader.addStyleAttribute("font-weight", "600");
        tocHeader.addStyleAttribute("margin-bottom", "0.5rem");
        return this;
    }

    /**
     * Adds a heading to the content and creates a corresponding TOC link.
     * The anchor ID is auto-generated from the heading text.
     *
     * <p>Example usage:
     * <pre>
     * VStack content = new VStack().setGap(1);
     * layout.addTocHeading(new H2().setText("Introduction"), content);
     * layout.addTocHeading(new H2().setText("Getting Started"), content);
     * layout.content(content);
     * </pre>
     *
     * @param heading the heading element (H1-H6 or other)
     * @param container the container to add the heading to (typically the content VStack)
     * @return this layout for chaining
     */
    public DocsLayout addTocHeading(Element<?> heading, StyledContainerElement<?> container) {
        return addTocHeading(heading, container, null);
    }

    /**
     * Adds a heading to the content and creates a corresponding TOC link.
     * A custom anchor ID can be specified, otherwise it is auto-generated from the heading text.
     *
     * @param heading the heading element
     * @param container the container to add the heading to
     * @param anchorId the ID to use for the heading (null to auto-generate)
     * @return this layout for chaining
     */
    public DocsLayout addTocHeading(Element<?> heading, StyledContainerElement<?> container, String anchorId) {
        initTocLinks();

        String headingText = getHeadingText(heading);
        if (anchorId == null || anchorId.isEmpty()) {
            // Example: "Getting Started!" gives "getting-started". Letters outside a-z are
            // dropped. Identical texts give identical IDs. A text made only of symbols gives an
            // empty ID.
            anchorId = headingText.toLowerCase()
                .replaceAll("\\s+", "-")
                .replaceAll("[^a-z0-9-]", "");
        }

        // Set ID on heading
        heading.setId(anchorId);

        // Add heading to container
        container.addElement(heading);

        // Create TOC link
        TocLink link = new TocLink(headingText, "#" + anchorId);

        // Indent based on heading level
        int indent = getHeadingIndent(heading);
        if (indent > 0) {
            // Example: an H4 has indent 2, giving 24px of padding. H1, H2 and other elements get
            // no indent and keep the link's 0.9rem size.
            link.addStyleAttribute("padding-left", (indent * 12) + "px");
            link.addStyleAttribute("font-size", "0.85rem");
        }

        tocItems.addElement(link);
        return this;
    }

    /**
     * Clears all TOC entries (but keeps the header).
     * Use this when updating content with new headings.
     *
     * @return this layout for chaining
     */
    public DocsLayout clearToc() {
        // Outside heading mode there are no generated links, so an element set by toc() is left
        // untouched.
        if (usingTocLinks) {
            tocItems.removeAllElements();
        }
        return this;
    }

    /**
     * Gets the underlying VStack for direct manipulation of TOC entries.
     * Use this if you need more control over TOC items.
     *
     * @return the TOC items container
     */
    public VStack getTocItems() {
        return tocItems;
    }

    /**
     * Only the first call after construction or toc() rebuilds the pane, so tocHeader and tocItems
     * are added once and keep their place.
     */
    private void initTocLinks() {
        if (!usingTocLinks) {
            usingTocLinks = true;
            tocPane.removeAllElements();
            tocPane.addElement(tocHeader);
            tocPane.addElement(tocItems);
            tocPane.setDisplay(Display.BLOCK);
        }
    }

    private String getHeadingText(Element<?> heading) {
        String text = heading.getTextContent();
        // Falls back to a fixed word so both the link label and the generated ID have text.
        return (text != null && !text.isEmpty()) ? text : "heading";
    }

    private int getHeadingIndent(Element<?> heading) {
        if (heading instanceof H3) return 1;
        if (heading instanceof H4) return 2;
        if (heading instanceof H5) return 3;
        if (heading instanceof H6) return 4;
        return 0;
    }

    /**
     * Internal TOC link class with TOC-specific styling.
     */
    private static class TocLink extends Anchor {
        /**
         * Display block puts each link on its own line in the TOC column.
         */
        public TocLink(String text, String href) {
            setHref(href);
            setText(text);
            addStyleAttribute("display", "block");
            addStyleAttribute("padding", "4px 0");
            addStyleAttribute("color", "#666");
            addStyleAttribute("text-decoration", "none");
            addStyleAttribute("font-size", "0.9rem");
        }
    }

    /**
     * Sets the gap between the main columns.
     *
     * @param gap the gap in pixels
     * @return this layout for chaining
     */
    public DocsLayout setColumnGap(int gap) {
        mainRow.setGap(gap);
        return this;
    }

    /**
     * Sets the gap between the main columns.
     *
     * @param gap the gap as a CSS value
     * @return this layout for chaining
     */
    @Override
    public DocsLayout setColumnGap(String gap) {
        mainRow.setGap(gap);
        return this;
    }

    /**
     * Sets a border on the nav pane (on the right edge).
     *
     * @param border the border style
     * @return this layout for chaining
     */
    public DocsLayout setNavBorder(String border) {
        navPane.addStyleAttribute("border-right", border);
        return this;
    }

    /**
     * Sets a border on the toc pane (on the left edge).
     *
     * @param border the border style
     * @return this layout for chaining
     */
    public DocsLayout setTocBorder(String border) {
        tocPane.addStyleAttribute("border-left", border);
        return this;
    }

    /**
     * Gets the nav pane element for direct manipulation.
     *
     * @return the nav pane div
     */
    public Div getNavPane() {
        return navPane;
    }

    /**
     * Gets the content pane element for direct manipulation.
     *
     * @return the content pane div
     */
    public Div getContentPane() {
        return contentPane;
    }

    /**
     * Gets the toc pane element for direct manipulation.
     *
     * @return the toc pane div
     */
    public Div getTocPane() {
        return tocPane;
    }

    /**
     * Gets the header pane element for direct manipulation.
     *
     * @return the header pane div
     */
    public Div getHeaderPane() {
        return headerPane;
    }

    // ==================== Nav/Content Section Management ====================

    /**
     * Adds a section to the documentation layout. Shows a navigation item
     * in the nav pane and manages content visibility in the content area.
     *
     * <p>When the user clicks a nav item, it becomes active and its
     * associated content is displayed in the content area.
     *
     * @param label the navigation item label
     * @param content the content to display when this section is active
     * @return this layout for chaining
     */
    public DocsLayout addSection(String label, Element<?> content) {
        return addSection(label, null, content);
    }

    /**
     * Adds a section to the documentation layout with a custom ID.
     * The ID can be used to show the section via {@link #showSection(String)}.
     *
     * @param label the navigation item label
     * @param id the section ID (null to auto-generate from the label)
     * @param content the content to display when this section is active
     * @return this layout for chaining
     */
    public DocsLayout addSection(String label, String id, Element<?> content) {
        // Switch to managed mode if not already
        if (!usingSections) {
            // The first call discards any elements set earlier through nav() or content().
            usingSections = true;
            navPane.removeAllElements();
            navPane.addElement(navItems);
            contentPane.removeAllElements();
            contentPane.addElement(contentDeck);
        }

        // Generate ID if not provided
        if (id == null || id.isEmpty()) {
            // Same slug rule as TOC anchors. A null label with no ID throws a NullPointerException
            // here.
            id = label.toLowerCase().replaceAll("\\s+", "-").replaceAll("[^a-z0-9-]", "");
        }

        // Create navigation item
        NavItem navItem = new NavItem(label, sections.size());
        navItem.setId(id);
        navItem.registerListener(this, MouseClickedEvent.class);
        navItems.addElement(navItem);
        sections.add(navItem);

        // Create content container
        Div contentWrapper = new Div();
        // The content ID is derived from the nav item's ID. Example: "api" gives "api-content".
        contentWrapper.setId(id + "-content");
        if (content != null) {
            contentWrapper.addElement(content);
        }
        contentDeck.addElement(contentWrapper);

        // Make first section active by default
        if (sections.size() == 1) {
            // Only the first section is shown automatically; later ones stay hidden until they are
            // selected.
            showSection(0);
        }

        return this;
    }

    /**
     * Shows the section at the given index.
     *
     * @param index the section index (0-based)
     * @return this layout for chaining
     */
    public DocsLayout showSection(int index) {
        // Out-of-range indices and the index already active are ignored, so no class or deck
        // change happens.
        if (index >= 0 && index < sections.size() && index != activeIndex) {
            // Deactivate previous
            if (activeIndex >= 0 && activeIndex < sections.size()) {
                sections.get(activeIndex).setActive(false);
            }

            // Activate new
            activeIndex = index;
            sections.get(activeIndex).setActive(true);

            // Show corresponding content
            contentDeck.show(index);
        }
        return this;
    }

    /**
     * Shows the section with the given ID.
     *
     * @param id the section ID
     * @return this layout for chaining
     */
    public DocsLayout showSection(String id) {
        // The first section with a matching ID wins. An unknown ID changes nothing.
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).getId().equals(id)) {
                showSection(i);
                break;
            }
        }
        return this;
    }

    /**
     * Gets the index of the active section.
     *
     * @return the active section index, or -1 if no section is active
     */
    public int getActiveSectionIndex() {
        return activeIndex;
    }

    /**
     * Gets the number of sections.
     *
     * @return the section count
     */
    public int getSectionCount() {
        return sections.size();
    }

    /**
     * Handles nav item click events.
     */
    @Override
    public void onEvent(MouseClickedEvent event) {
        // Only nav items are registered with this listener; any other source is ignored.
        Element<?> source = event.getSource();
        if (source instanceof NavItem) {
            NavItem navItem = (NavItem) source;
            showSection(navItem.getIndex());
        }
    }

    /**
     * Sets the navigation item gap.
     *
     * @param gap the gap in pixels
     * @return this layout for chaining
     */
    public DocsLayout setNavItemGap(int gap) {
        navItems.setGap(gap);
        return this;
    }

    /**
     * Sets the navigation item gap.
     *
     * @param gap the gap as a CSS value
     * @return this layout for chaining
     */
    public DocsLayout setNavItemGap(String gap) {
        navItems.setGap(gap);
        return this;
    }

    /**
     * Gets the navigation items container.
     *
     * @return the navigation items VStack
     */
    public VStack getNavItems() {
        return navItems;
    }

    /**
     * Gets the content deck.
     *
     * @return the content deck
     */
    public Deck getContentDeck() {
        return contentDeck;
    }

    /**
     * Internal navigation item component.
     */
    private static class NavItem extends Div<NavItem> {
        /**
         * Fixed at creation and used as the deck index on click.
         */
        private final int index;
        private boolean active;

        public NavItem(String label, int index) {
            this.index = index;
            this.active = false;
            setText(label);
            addStyleAttribute("cursor", "pointer");
            addStyleAttribute("user-select", "none");
            addStyleAttribute("padding", "0.5rem 1rem");
        }

        public int getIndex() {
            return index;
        }

        public void setActive(boolean active) {
            this.active = active;
            if (active) {
                // Only the class is toggled here; how an active item looks depends on styles
                // defined outside this class.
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
