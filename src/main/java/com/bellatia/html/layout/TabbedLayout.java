package com.bellatia.html.layout;

import com.bellatia.css.AlignItems;
import com.bellatia.css.Display;
import com.bellatia.css.FlexDirection;
import com.bellatia.html.Element;
import com.bellatia.html.StyledElement;
import com.bellatia.html.elements.Div;

import java.util.ArrayList;
import java.util.List;

/**
 * A tabbed content layout with tabs on top or side and content area.
 *
 * <p>TabbedLayout provides a UI pattern for switching between multiple
 * content panels using tabs. Only one content panel is visible at a time.</p>
 *
 * <p>Features:</p>
 * <ul>
 *   <li>Horizontal tabs (top) or vertical tabs (side)</li>
 *   <li>Active state styling</li>
 * </ul>
 *
 * <p>Example usage:</p>
 * <pre>{@code
 * TabbedLayout tabs = new TabbedLayout();
 * tabs.addTab("Tab 1", contentPanel1);
 * tabs.addTab("Tab 2", contentPanel2);
 * page.add(tabs);
 * }</pre>
 */
public class TabbedLayout extends StyledElement<TabbedLayout> {

    /** Tab orientation */
    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    private final List<Tab> tabs;
    private HStack horizontalTabBar;
    private VStack verticalTabBar;
    private Div contentArea;
    private Orientation orientation;
    private int activeIndex;

    /**
     * Creates a horizontal TabbedLayout (tabs on top).
     */
    public TabbedLayout() {
        this(Orientation.HORIZONTAL);
    }

    /**
     * Creates a TabbedLayout with specified orientation.
     *
     * @param orientation tab orientation
     */
    public TabbedLayout(Orientation orientation) {
        // Horizontal places the tab bar above the content (column), vertical places it to the left
        // of the content (row).
        super("div");
        this.tabs = new ArrayList<>();
        this.orientation = orientation;
        // -1 means no tab is selected; the first addTab moves it to 0.
        this.activeIndex = -1;

        // Initialize components
        horizontalTabBar = new HStack();
        verticalTabBar = new VStack();
        contentArea = new Div<>();

        // Mark element as a tabbed layout
        addAttribute("data-tabbed-layout", "true");

        // Setup layout
        if (orientation == Orientation.HORIZONTAL) {
            setDisplay(Display.FLEX);
            setFlexDirection(FlexDirection.COLUMN);
        } else {
            setDisplay(Display.FLEX);
            setFlexDirection(FlexDirection.ROW);
        }
    }

    @Override
    protected void initialize() {
        // The bar goes in before the content area, so it renders first: above it when horizontal,
        // left of it when vertical.
        super.initialize();

        // Configure tab bar
        horizontalTabBar.setAlign(AlignItems.CENTER);

        // Configure content area
        contentArea.setFlexGrow(1);

        // Add components based on orientation
        if (orientation == Orientation.HORIZONTAL) {
            super.addElement(horizontalTabBar);
        } else {
            super.addElement(verticalTabBar);
        }
        super.addElement(contentArea);
    }

    /**
     * Creates a horizontal TabbedLayout.
     *
     * @return new TabbedLayout instance
     */
    public static TabbedLayout horizontal() {
        return new TabbedLayout(Orientation.HORIZONTAL);
    }

    /**
     * Creates a vertical TabbedLayout.
     *
     * @return new TabbedLayout instance
     */
    public static TabbedLayout vertical() {
        return new TabbedLayout(Orientation.VERTICAL);
    }

    /**
     * Adds a Tab to the layout.
     *
     * @param tab the tab to add
     * @return this layout
     */
    public TabbedLayout addTab(Tab tab) {
        // A null tab is ignored and the layout is returned unchanged.
        if (tab != null) {
            // The parent is set before the tab is stored or shown, so the tab can reach this
            // layout from then on.
            tab.setParentLayout(this);
            tabs.add(tab);

            // Add tab header
            if (orientation == Orientation.HORIZONTAL) {
                horizontalTabBar.addElement(tab.getHeader());
            } else {
                verticalTabBar.addElement(tab.getHeader());
            }

            // Add tab content
            contentArea.addElement(tab.getContent());

            // Select first tab
            if (tabs.size() == 1) {
                selectTab(0);
            }
        }
        return this;
    }

    /**
     * Convenience method to add a tab with label and content.
     *
     * @param label tab label
     * @param content tab content
     * @return the created Tab
     */
    public Tab addTab(String label, Element<?> content) {
        Tab tab = new Tab(label, content);
        addTab(tab);
        return tab;
    }

    /**
     * Selects a tab by index.
     *
     * @param index tab index (0-based)
     * @return this layout
     */
    public TabbedLayout selectTab(int index) {
        // Out-of-range indexes and the already active index are ignored, so the active tab is
        // never deactivated and reactivated.
        if (index >= 0 && index < tabs.size() && index != activeIndex) {
            // Deactivate current tab
            if (activeIndex >= 0 && activeIndex < tabs.size()) {
                tabs.get(activeIndex).deactivate();
            }

            // Activate new tab
            activeIndex = index;
            tabs.get(activeIndex).activate();
        }
        return this;
    }

    /**
     * Selects a tab by Tab instance.
     *
     * @param tab the tab to select
     * @return this layout
     */
    public TabbedLayout selectTab(Tab tab) {
        // A tab that was never added, or null, gives -1 and changes nothing.
        int index = tabs.indexOf(tab);
        if (index >= 0) {
            selectTab(index);
        }
        return this;
    }

    /**
     * Gets the currently active tab index.
     *
     * @return active tab index, or -1 if none
     */
    public int getActiveIndex() {
        return activeIndex;
    }

    /**
     * Gets the currently active tab.
     *
     * @return active Tab, or null if none
     */
    public Tab getActiveTab() {
        if (activeIndex >= 0 && activeIndex < tabs.size()) {
            return tabs.get(activeIndex);
        }
        return null;
    }

    /**
     * Gets a tab by index.
     *
     * @param index tab index
     * @return the Tab at that index, or null
     */
    public Tab getTab(int index) {
        if (index >= 0 && index < tabs.size()) {
            return tabs.get(index);
        }
        return null;
    }

    /**
     * Gets all tabs.
     *
     * @return list of all tabs
     */
    public List<Tab> getTabs() {
        // This is a copy, so changing the returned list does not add or remove tabs.
        return new ArrayList<>(tabs);
    }

    /**
     * Gets the number of tabs.
     *
     * @return tab count
     */
    public int getTabCount() {
        return tabs.size();
    }

    /**
     * Sets the gap between tab headers.
     *
     * @param gap gap in pixels
     * @return this layout
     */
    public TabbedLayout setTabGap(int gap) {
        if (orientation == Orientation.HORIZONTAL) {
            horizontalTabBar.setGap(gap);
        } else {
            verticalTabBar.setGap(gap);
        }
        return this;
    }

    /**
     * Sets the gap between tab headers.
     *
     * @param gap gap (CSS value)
     * @return this layout
     */
    public TabbedLayout setTabGap(String gap) {
        if (orientation == Orientation.HORIZONTAL) {
            horizontalTabBar.setGap(gap);
        } else {
            verticalTabBar.setGap(gap);
        }
        return this;
    }

    /**
     * Sets the padding of the tab bar.
     *
     * @param padding padding in pixels
     * @return this layout
     */
    public TabbedLayout setTabBarPadding(int padding) {
        if (orientation == Orientation.HORIZONTAL) {
            horizontalTabBar.setPadding(padding);
        } else {
            verticalTabBar.setPadding(padding);
        }
        return this;
    }

    /**
     * Sets the padding of the tab bar.
     *
     * @param padding padding (CSS value)
     * @return this layout
     */
    public TabbedLayout setTabBarPadding(String padding) {
        if (orientation == Orientation.HORIZONTAL) {
            horizontalTabBar.setPadding(padding);
        } else {
            verticalTabBar.setPadding(padding);
        }
        return this;
    }

    /**
     * Sets the background color of the tab bar.
     *
     * @param color background color
     * @return this layout
     */
    public TabbedLayout setTabBarBackground(String color) {
        if (orientation == Orientation.HORIZONTAL) {
            horizontalTabBar.setBackgroundColor(color);
        } else {
            verticalTabBar.setBackgroundColor(color);
        }
        return this;
    }

    /**
     * Sets the border of the tab bar.
     *
     * @param border CSS border value
     * @return this layout
     */
    public TabbedLayout setTabBarBorder(String border) {
        // The border goes on the side facing the content: below a top bar, right of a side bar.
        if (orientation == Orientation.HORIZONTAL) {
            horizontalTabBar.addStyleAttribute("border-bottom", border);
        } else {
            verticalTabBar.addStyleAttribute("border-right", border);
        }
        return this;
    }

    /**
     * Sets the content area padding.
     *
     * @param padding padding in pixels
     * @return this layout
     */
    public TabbedLayout setContentPadding(int padding) {
        contentArea.setPadding(padding);
        return this;
    }

    /**
     * Sets the content area padding.
     *
     * @param padding padding (CSS value)
     * @return this layout
     */
    public TabbedLayout setContentPadding(String padding) {
        contentArea.setPadding(padding);
        return this;
    }

    /**
     * Sets the content area background.
     *
     * @param color background color
     * @return this layout
     */
    public TabbedLayout setContentBackground(String color) {
        contentArea.setBackgroundColor(color);
        return this;
    }

    /**
     * Gets the tab bar element.
     *
     * @return the HStack or VStack tab bar
     */
    public Element<?> getTabBar() {
        if (orientation == Orientation.HORIZONTAL) {
            return horizontalTabBar;
        } else {
            return verticalTabBar;
        }
    }

    /**
     * Gets the content area.
     *
     * @return the content area Div
     */
    public Div getContentArea() {
        return contentArea;
    }

    /**
     * Sets the width of the tab bar (for vertical orientation).
     *
     * @param width width in pixels
     * @return this layout
     */
    public TabbedLayout setTabBarWidth(int width) {
        // Width only matters for the side bar; a horizontal layout ignores this call.
        if (orientation == Orientation.VERTICAL) {
            verticalTabBar.setWidth(width);
            // Without shrink 0 the row layout could squeeze the bar below the set width when the
            // content is wide.
            verticalTabBar.setFlexShrink(0);
        }
        return this;
    }

    /**
     * Sets the width of the tab bar (for vertical orientation).
     *
     * @param width width (CSS value)
     * @return this layout
     */
    public TabbedLayout setTabBarWidth(String width) {
        if (orientation == Orientation.VERTICAL) {
            verticalTabBar.setWidth(width);
            verticalTabBar.setFlexShrink(0);
        }
        return this;
    }
}
