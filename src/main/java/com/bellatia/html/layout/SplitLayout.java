package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.css.Overflow;
import com.bellatia.html.Element;
import com.bellatia.html.StyledContainerElement;
import com.bellatia.html.StyledElement;
import com.bellatia.html.elements.Div;

/**
 * A two-pane sidebar + content layout using flexbox.
 * 
 * <p>Renders as a {@code <div>} with {@code display: flex}:</p>
 * <pre>{@code
 * <div style="display:flex;flex-direction:row;">
 *   <div style="width:250px;flex-shrink:0;overflow:auto">
 *     [sidebar]
 *   </div>
 *   <div style="flex:1;overflow:auto">
 *     [main content]
 *   </div>
 * </div>
 * }</pre>
 * 
 * <p>Usage examples:</p>
 * <pre>{@code
 * // Classic sidebar layout with fixed-width sidebar
 * SplitLayout split = new SplitLayout(250);
 * split.getSidebarPane().addElement(new NavPanel());
 * split.getMainPane().addElement(new ContentPanel());
 * 
 * // Sidebar with percentage width
 * SplitLayout split = new SplitLayout("30%");
 * split.setSidebar(myNav);
 * split.setMain(myContent);
 * 
 * // Sidebar on the right
 * SplitLayout split = SplitLayout.rightSidebar(300);
 * 
 * // Top panel (like a header strip above main content)
 * SplitLayout split = SplitLayout.topPanel(60);
 * split.setSidebar(header);
 * split.setMain(body);
 * }</pre>
 */
public class SplitLayout extends StyledElement<SplitLayout> {

    /** The sidebar/first pane */
    private StyledContainerElement<?> sidebarPane;

    /** The main/second pane */
    private StyledContainerElement<?> mainPane;

    /** Whether this is a horizontal or vertical split */
    private boolean isHorizontal;

    /** Whether the first pane is the sidebar (left/top) or the second pane (right/bottom) */
    private boolean sidebarFirst;

    /**
     * Creates a horizontal split layout with a fixed-width sidebar on the left.
     * 
     * @param sidebarWidth The width of the sidebar in pixels
     */
    public SplitLayout(int sidebarWidth) {
        // Integer widths become pixel strings, so 250 yields "250px" and the sidebar sits on the
        // left of a row.
        this(sidebarWidth + "px", true, true);
    }

    /**
     * Creates a horizontal split layout with a sidebar on the left.
     * 
     * @param sidebarWidth The width of the sidebar as a CSS value (e.g., "250px", "30%", "20vw")
     */
    public SplitLayout(String sidebarWidth) {
        // The string is passed through unchanged as the CSS width, so any unit the browser accepts
        // works here.
        this(sidebarWidth, true, true);
    }

    /**
     * Private constructor used by factory methods for specific orientations.
     * 
     * @param sidebarSize The size of the sidebar pane (width if horizontal, height if vertical)
     * @param horizontal Whether the split is horizontal (side by side) or vertical (stacked)
     * @param sidebarFirst Whether the sidebar pane comes first (left/top) or second (right/bottom)
     */
    private SplitLayout(String sidebarSize, boolean horizontal, boolean sidebarFirst) {
        super("div");
        this.isHorizontal = horizontal;
        this.sidebarFirst = sidebarFirst;

        // The flex direction follows the orientation: row places the panes side by side and column
        // stacks them. The sidebar size goes to width or height to match.
        setDisplay(Display.FLEX);
        addStyleAttribute("flex-direction", horizontal ? "row" : "column");

        // Both panes scroll their own overflow, so long content in one pane does not push the
        // other off screen.
        sidebarPane = createPane();
        mainPane = createPane();

        // In either orientation the sidebar keeps its exact size (flex-shrink 0) while the main
        // pane takes whatever space is left (flex 1).
        if (horizontal) {
            sidebarPane.setWidth(sidebarSize);
            sidebarPane.setFlexShrink(0);
            mainPane.setFlex("1");
        } else {
            sidebarPane.setHeight(sidebarSize);
            sidebarPane.setFlexShrink(0);
            mainPane.setFlex("1");
        }

        // Add panes - order depends on which is first
        if (sidebarFirst) {
            // Visual order is only insertion order, since flex-direction is never reversed; right
            // sidebars and bottom panels come from adding the main pane first.
            addElement(sidebarPane);
            addElement(mainPane);
        } else {
            addElement(mainPane);
            addElement(sidebarPane);
        }
    }

    // ========================================================================
    // Factory methods for specific layouts
    // ========================================================================

    /**
     * Creates a horizontal split with a sidebar on the right.
     * 
     * @param sidebarWidth The width of the right sidebar in pixels
     * @return The SplitLayout instance
     */
    public static SplitLayout rightSidebar(int sidebarWidth) {
        return new SplitLayout(sidebarWidth + "px", true, false);
    }

    /**
     * Creates a horizontal split with a sidebar on the right.
     * 
     * @param sidebarWidth The width of the right sidebar as a CSS value
     * @return The SplitLayout instance
     */
    public static SplitLayout rightSidebar(String sidebarWidth) {
        return new SplitLayout(sidebarWidth, true, false);
    }

    /**
     * Creates a vertical split with a panel on the top.
     * 
     * @param panelHeight The height of the top panel in pixels
     * @return The SplitLayout instance
     */
    public static SplitLayout topPanel(int panelHeight) {
        // A column split where the fixed height goes to the first pane, so 60 gives a 60px strip
        // above the body.
        return new SplitLayout(panelHeight + "px", false, true);
    }

    /**
     * Creates a vertical split with a panel on the top.
     * 
     * @param panelHeight The height of the top panel as a CSS value
     * @return The SplitLayout instance
     */
    public static SplitLayout topPanel(String panelHeight) {
        return new SplitLayout(panelHeight, false, true);
    }

    /**
     * Creates a vertical split with a panel on the bottom.
     * 
     * @param panelHeight The height of the bottom panel in pixels
     * @return The SplitLayout instance
     */
    public static SplitLayout bottomPanel(int panelHeight) {
        // The fixed-height pane is added after the main pane, so it sits at the bottom.
        return new SplitLayout(panelHeight + "px", false, false);
    }

    /**
     * Creates a vertical split with a panel on the bottom.
     * 
     * @param panelHeight The height of the bottom panel as a CSS value
     * @return The SplitLayout instance
     */
    public static SplitLayout bottomPanel(String panelHeight) {
        return new SplitLayout(panelHeight, false, false);
    }

    // ========================================================================
    // Pane creation
    // ========================================================================

    /**
     * Creates a styled pane div for one side of the split.
     */
    private StyledContainerElement<?> createPane() {
        Div<?> pane = new Div<>();
        pane.setOverflow(Overflow.AUTO);
        return pane;
    }

    // ========================================================================
    // Content setters
    // ========================================================================

    /**
     * Sets the content of the sidebar pane.
     * Replaces any previous content.
     * 
     * @param content The content element
     * @return This SplitLayout instance
     */
    public SplitLayout setSidebar(Element<?> content) {
        // Clearing first makes this a replacement, so elements added earlier through
        // getSidebarPane() are removed too.
        sidebarPane.removeAllElements();
        sidebarPane.addElement(content);
        return this;
    }

    /**
     * Sets the content of the main pane.
     * Replaces any previous content.
     * 
     * @param content The content element
     * @return This SplitLayout instance
     */
    public SplitLayout setMain(Element<?> content) {
        mainPane.removeAllElements();
        mainPane.addElement(content);
        return this;
    }

    /**
     * Returns the sidebar pane for direct element manipulation.
     * 
     * @return The sidebar StyledContainerElement
     */
    public StyledContainerElement<?> getSidebarPane() {
        return sidebarPane;
    }

    /**
     * Returns the main pane for direct element manipulation.
     * 
     * @return The main StyledContainerElement
     */
    public StyledContainerElement<?> getMainPane() {
        return mainPane;
    }

    // ========================================================================
    // Configuration
    // ========================================================================

    /**
     * Sets the gap between the two panes.
     * 
     * @param gap Gap in pixels
     * @return This SplitLayout instance for method chaining
     */
    @Override
    public SplitLayout setGap(int gap) {
        // Overridden to return SplitLayout for chaining. The gap falls between the two panes
        // because this element is their flex container.
        super.setGap(gap);
        return this; 	}

    /**
     * Sets the gap between the two panes.
     * 
     * @param gap Gap as CSS value
     * @return This SplitLayout instance for method chaining
     */
    @Override
    public SplitLayout setGap(String gap) {
        super.setGap(gap);
        return this; 	}

    /**
     * Makes the split layout fill the viewport height and width.
     * 
     * @return This SplitLayout instance for method chaining
     */
    public SplitLayout fillViewport() {
        // Viewport units size the layout to the browser window whatever the parent's size.
        setHeight("100vh");
        setWidth("100vw");
        return this;
    }

    /**
     * Makes the split layout fill its parent's height and width.
     * 
     * @return This SplitLayout instance for method chaining
     */
    public SplitLayout fillParent() {
        // A percentage height only resolves when the parent has a definite height; otherwise the
        // layout takes its content height.
        setHeight("100%");
        setWidth("100%");
        return this;
    }
}
