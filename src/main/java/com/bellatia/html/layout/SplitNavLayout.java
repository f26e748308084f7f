package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.css.Overflow;
import com.bellatia.css.Position;
import com.bellatia.html.Element;
import com.bellatia.html.StyledElement;
import com.bellatia.html.containers.Deck;
import com.bellatia.html.elements.Div;
import com.bellatia.messaging.events.client.MouseClickListener;
import com.bellatia.messaging.events.client.MouseClickedEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout combining a left navigation sidebar with a right-side content area
 * for displaying different sections. Built from a flex container, a VStack of
 * nav items, and a content deck.
 * 
 * <p>
 * The layout consists of:
 * <ul>
 * <li>A vertical navigation pane on the left (fixed width)</li>
 * <li>A content area on the right (fills remaining space)</li>
 * <li>Each nav item corresponds to a section, identified by a string ID</li>
 * </ul>
 * 
 * <p>
 * Usage example:
 * 
 * <pre>{@code
 * SplitNavLayout layout = new SplitNavLayout(220);
 * 
 * layout.addSection("Introduction", introContent);
 * layout.addSection("Getting Started", gettingStartedContent);
 * layout.addSection("API Reference", apiContent);
 * layout.addSection("Examples", examplesContent);
 * 
 * // Select a section programmatically
 * layout.showSection("api-reference");
 * }</pre>
 */
public class SplitNavLayout extends StyledElement<SplitNavLayout> implements MouseClickListener {

	/** The navigation sidebar pane */
	private Div navPane;

	/** The content area pane */
	private Div contentPane;

	/** The vertical stack holding nav items */
	private VStack navItems;

	/** The deck holding section content */
	private Deck contentDeck;

	/** Ordered list of sections */
	private final List<NavItem> sections;

	/** Currently active section index */
	private int activeIndex;

	/** Navigation sidebar width */
	private String navWidth;

	/** Whether the nav sticks in place while content scrolls */
	private boolean stickyNav;

	// ========================================================================
	// Constructors
	// ========================================================================

	/**
	 * Creates a new SplitNavLayout with a 220 pixel navigation sidebar.
	 */
	public SplitNavLayout() {
		this(220);
	}

	/**
	 * Creates a new SplitNavLayout with the given navigation sidebar width.
	 * 
	 * @param navWidth Width of the navigation sidebar in pixels
	 */
	public SplitNavLayout(int navWidth) {
		super("div");
		// The width is kept as a CSS string, so 220 becomes "220px" and the int and string forms
		// share one path.
		this.navWidth = navWidth + "px";
		this.stickyNav = false;
		this.sections = new ArrayList<>();
		// -1 means no section is active, and it stays so until the first section is added.
		this.activeIndex = -1;

		// Configure the outer split container
		setDisplay(Display.FLEX);
		// The layout fills its parent's height so the content pane has a bounded height to scroll
		// within.
		setHeight("100%");

		// Create panes
		navPane = new Div<>();
		contentPane = new Div<>();
		navItems = new VStack();
		// Panes and their inner containers are created here, so addSection and the setters can
		// reach them at any time. They are only nested into each other in initialize.
		contentDeck = new Deck();
		// Style the panes
		navPane.setWidth(this.navWidth);
		// The nav keeps its width while the content pane takes the rest of the row.
		navPane.setFlexShrink(0);
		navPane.setOverflow(Overflow.AUTO);

		// Together with the min-width of 0 below, this makes wide content scroll inside the
		// content pane instead of widening the row.
		contentPane.setFlex("1");
		contentPane.setOverflow(Overflow.AUTO);
		contentPane.addStyleAttribute("min-width", "0"); // allow flex shrink below content size
	}

	@Override
	protected void initialize() {
		// Assembly waits until initialize, so sections added beforehand are already inside
		// navItems and contentDeck when those are attached.
		super.initialize();
		// Assemble the layout structure
		navPane.addElement(navItems);
		contentPane.addElement(contentDeck);
		// The nav pane is added first so it renders to the left of the content in the flex row.
		super.addElement(navPane);
		super.addElement(contentPane);
	}

	// ========================================================================
	// Section management
	// ========================================================================

	/**
	 * Adds a section with the given label and content.
	 * The label is used as both the navigation display text and, after
	 * normalization (lowercase, whitespace to hyphens, other characters
	 * outside a-z, 0-9 and hyphen removed), as the section ID.
	 * 
	 * @param label   The display text for the nav item
	 * @param content The content element for this section
	 * @return This SplitNavLayout for chaining
	 */
	public SplitNavLayout addSection(String label, Element<?> content) {
		return addSection(label, null, content);
	}

	/**
	 * Adds a section with the given label, ID, and content.
	 * 
	 * @param label   The display text for the nav item
	 * @param id      The section ID used for programmatic selection
	 * @param content The content element for this section
	 * @return This SplitNavLayout for chaining
	 */
	public SplitNavLayout addSection(String label, String id, Element<?> content) {
		if (id == null || id.isEmpty()) {
			// Runs of whitespace become one hyphen before other characters are dropped, so "API
			// Reference" becomes "api-reference" and "Q&A Notes" becomes "qa-notes". The label
			// must be non-null on this path. Labels that normalize alike share an ID, and
			// showSection(String) then finds only the first.
			id = label.toLowerCase().replaceAll("\\s+", "-").replaceAll("[^a-z0-9-]", "");
		}

		// Create nav item
		NavItem navItem = new NavItem(label, sections.size());
		navItem.setId(id);
		// Clicks on every nav item go to this layout's onEvent, which reads the item's index.
		navItem.registerListener(this, MouseClickedEvent.class);

		navItems.addElement(navItem);
		sections.add(navItem);

		// Wrap content in a div so we can manage visibility
		Div contentWrapper = new Div();
		// Wrapper IDs take the form "<id>-content", e.g. "api-reference-content".
		contentWrapper.setId(id + "-content");
		contentWrapper.setWidth("100%");
		contentWrapper.setHeight("100%");
		// Null content still adds an empty wrapper, so deck positions stay aligned with nav items.
		if (content != null) {
			contentWrapper.addElement(content);
		}
		contentDeck.addElement(contentWrapper);

		// Auto-select the first section
		if (sections.size() == 1) {
			// Only the first section is selected automatically; later additions leave the current
			// selection as it is.
			showSection(0);
		}

		return this;
	}

	/**
	 * Shows (selects) the section at the given index.
	 * 
	 * @param index The index of the section to show
	 * @return This SplitNavLayout for chaining
	 */
	public SplitNavLayout showSection(int index) {
		// Out-of-range indexes and reselecting the active section are ignored, so repeat clicks on
		// the same item do nothing.
		if (index < 0 || index >= sections.size() || index == activeIndex) {
			return this;
		}

		// Deactivate current
		if (activeIndex >= 0 && activeIndex < sections.size()) {
			sections.get(activeIndex).setActive(false);
		}

		// Activate new
		activeIndex = index;
		sections.get(activeIndex).setActive(true);
		// The deck is shown by nav index, which relies on the aligned ordering set up in
		// addSection.
		contentDeck.show(index);

		return this;
	}

	/**
	 * Shows (selects) the section with the given ID.
	 * 
	 * @param id The section ID
	 * @return This SplitNavLayout for chaining
	 */
	public SplitNavLayout showSection(String id) {
		for (int i = 0; i < sections.size(); i++) {
			// A null id matches nothing, and an unknown ID leaves the selection unchanged.
			if (sections.get(i).getId().equals(id)) {
				showSection(i);
				break;
			}
		}
		return this;
	}

	// ========================================================================
	// Event handling
	// ========================================================================

	@Override
	public void onEvent(MouseClickedEvent event) {
		Element<?> source = event.getSource();
		// Only NavItem sources are handled; other click sources are ignored.
		if (source instanceof NavItem) {
			NavItem navItem = (NavItem) source;
			showSection(navItem.getIndex());
		}
	}

	// ========================================================================
	// Queries
	// ========================================================================

	/**
	 * Returns the index of the currently active section.
	 * 
	 * @return The active section index, or -1 if none
	 */
	public int getActiveSectionIndex() {
		return activeIndex;
	}

	/**
	 * Returns the number of sections.
	 * 
	 * @return The section count
	 */
	public int getSectionCount() {
		return sections.size();
	}

	// ========================================================================
	// Configuration
	// ========================================================================

	/**
	 * Sets the navigation sidebar width.
	 * 
	 * @param width The width in pixels
	 * @return This SplitNavLayout for chaining
	 */
	public SplitNavLayout setNavWidth(int width) {
		return setNavWidth(width + "px");
	}

	/**
	 * Sets the navigation sidebar width.
	 * 
	 * @param width The width as a CSS value (e.g., "250px", "20%")
	 * @return This SplitNavLayout for chaining
	 */
	public SplitNavLayout setNavWidth(String width) {
		this.navWidth = width;
		navPane.setWidth(width);
		return this;
	}

	/**
	 * Makes the navigation sidebar sticky (stays in place while content scrolls).
	 * 
	 * @return This SplitNavLayout for chaining
	 */
	public SplitNavLayout stickyNav() {
		// With align-self flex-start the nav no longer stretches to the row's full height, which
		// would leave sticky positioning no room to move. The 100vh cap, together with the pane's
		// overflow auto, lets a long nav scroll on its own.
		this.stickyNav = true;
		navPane.setPosition(Position.STICKY);
		navPane.setTop(0);
		navPane.addStyleAttribute("align-self", "flex-start");
		navPane.setMaxHeight("100vh");
		return this;
	}

	/**
	 * Sets the background color of the navigation sidebar.
	 * 
	 * @param color The CSS color value
	 * @return This SplitNavLayout for chaining
	 */
	public SplitNavLayout setNavBackground(String color) {
		navPane.setBackgroundColor(color);
		return this;
	}

	/**
	 * Sets the background color of the content area.
	 * 
	 * @param color The CSS color value
	 * @return This SplitNavLayout for chaining
	 */
	public SplitNavLayout setContentBackground(String color) {
		contentPane.setBackgroundColor(color);
		return this;
	}

	/**
	 * Sets the padding of the navigation sidebar.
	 * 
	 * @param padding Padding in pixels
	 * @return This SplitNavLayout for chaining
	 */
	public SplitNavLayout setNavPadding(int padding) {
		navPane.setPadding(padding);
		return this;
	}

	/**
	 * Sets the padding of the navigation sidebar.
	 * 
	 * @param padding CSS padding value
	 * @return This SplitNavLayout for chaining
	 */
	public SplitNavLayout setNavPadding(String padding) {
		navPane.setPadding(padding);
		return this;
	}

	/**
	 * Sets the padding of the content area.
	 * 
	 * @param padding Padding in pixels
	 * @return This SplitNavLayout for chaining
	 */
	public SplitNavLayout setContentPadding(int padding) {
		contentPane.setPadding(padding);
		return this;
	}

	/**
	 * Sets the padding of the content area.
	 * 
	 * @param padding CSS padding value
	 * @return This SplitNavLayout for chaining
	 */
	public SplitNavLayout setContentPadding(String padding) {
		contentPane.setPadding(padding);
		return this;
	}

	/**
	 * Sets a border on the right side of the navigation sidebar.
	 * 
	 * @param border CSS border value (e.g., "1px solid #ccc")
	 * @return This SplitNavLayout for chaining
	 */
	public SplitNavLayout setNavBorder(String border) {
		navPane.addStyleAttribute("border-right", border);
		return this;
	}

	/**
	 * Sets the gap between navigation items.
	 * 
	 * @param gap Gap in pixels
	 * @return This SplitNavLayout for chaining
	 */
	public SplitNavLayout setNavItemGap(int gap) {
		navItems.setGap(gap);
		return this;
	}

	/**
	 * Sets the gap between navigation items.
	 * 
	 * @param gap CSS gap value
	 * @return This SplitNavLayout for chaining
	 */
	public SplitNavLayout setNavItemGap(String gap) {
		navItems.setGap(gap);
		return this;
	}

	// ========================================================================
	// Internal pane access (for advanced usage)
	// ========================================================================

	/**
	 * Returns the navigation sidebar pane for direct styling or manipulation.
	 * 
	 * @return The nav pane Div
	 */
	public Div getNavPane() {
		return navPane;
	}

	/**
	 * Returns the content area pane for direct styling or manipulation.
	 * 
	 * @return The content area Div
	 */
	public Div getContentPane() {
		return contentPane;
	}

	/**
	 * Returns the vertical stack containing the nav items.
	 * 
	 * @return The nav items VStack
	 */
	public VStack getNavItems() {
		return navItems;
	}

	/**
	 * Returns the content deck.
	 * 
	 * @return The Deck element
	 */
	public Deck getContentDeck() {
		return contentDeck;
	}

	// ========================================================================
	// NavItem - the clickable navigation entry
	// ========================================================================

	/**
	 * A clickable navigation item within the sidebar.
	 * Fires a MouseClickedEvent that SplitNavLayout listens for.
	 */
	private static class NavItem extends Div<NavItem> {

		/**
		 * Fixed at creation; it is the key used to show the matching deck panel.
		 */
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
			addStyleAttribute("transition", "background-color 0.15s ease");
		}

		/**
		 * Returns the 0-based index of this nav item.
		 * 
		 * @return The index
		 */
		public int getIndex() {
			return index;
		}

		/**
		 * Marks this nav item as active or inactive.
		 * Active items get a highlighted background.
		 * 
		 * @param active Whether this item is currently active
		 */
		public void setActive(boolean active) {
			this.active = active;
			if (active) {
				// Both a class and an inline background are set. The inline color normally wins
				// over a background set through the active class.
				addClass("active");
				setBackgroundColor("#e3f2fd"); // Light blue highlight
			} else {
				removeClass("active");
				// Deactivating writes an explicit transparent background instead of removing the
				// property.
				setBackgroundColor("transparent");
			}
		}

		/**
		 * Returns whether this nav item is currently active.
		 * 
		 * @return true if active
		 */
		public boolean isActive() {
			return active;
		}
	}
}
