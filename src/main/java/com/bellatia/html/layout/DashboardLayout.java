package com.bellatia.html.layout;

import com.bellatia.css.Display;
import com.bellatia.css.Overflow;
import com.bellatia.html.Element;
import com.bellatia.html.elements.Div;

/**
 * Layout for dashboard/admin pages with a header bar, stats section, and widget grid.
 * 
 * Structure:
 *   +----------------------------------+
 *   |           Header Bar             |
 *   +----------------------------------+
 *   |  Stats Row (flex)                |
 *   +----------------------------------+
 *   |  Widget Grid (scrollable)        |
 *   +----------------------------------+
 */
public class DashboardLayout extends PageLayout<DashboardLayout> {
    
    /**
     * The children are ordered as follows: the header pane (attached only once a header is given),
     * then the scroll container. The scroll container holds the stats bar above the widget grid.
     */
    private Div headerPane;
    private Div statsBar;
    private Div widgetArea;
    private Div scrollContainer;
    
    /**
     * The column count and gap are kept in fields so that initialize() builds the grid from values
     * set before it runs.
     */
    private int widgetColumns = 3;
    private String widgetGap = "24px";
    
    /**
     * The children exist from construction, so setters and getters work before initialize() adds
     * the styles and structure.
     */
    public DashboardLayout() {
        headerPane = new Div<>();
        statsBar = new Div<>();
        widgetArea = new Div<>();
        scrollContainer = new Div<>();
    }
    
    @Override
    protected void initialize() {
        super.initialize();
        
        // In a flex parent, flex-shrink 0 keeps the header from being squeezed. The scroll
        // container takes the remaining space with flex 1 and scrolls its own overflow.
        headerPane.setFlexShrink(0);
        scrollContainer.setFlex("1");
        scrollContainer.setOverflow(Overflow.AUTO);
        
        statsBar.setDisplay(Display.FLEX);
        statsBar.addStyleAttribute("flex-wrap", "wrap");
        statsBar.setGap("16px");
        // The stats bar wraps onto new lines instead of shrinking, leaving the scrolling to its
        // container.
        statsBar.setFlexShrink(0);
        
        widgetArea.setDisplay(Display.GRID);
        // The default of 3 columns gives "repeat(3, 1fr)".
        widgetArea.addStyleAttribute("grid-template-columns", "repeat(" + widgetColumns + ", 1fr)");
        widgetArea.setGap(widgetGap);
        
        scrollContainer.addElement(statsBar);
        scrollContainer.addElement(widgetArea);
        
        if (!containsElement(scrollContainer)) {
            super.addElement(scrollContainer);
        }
    }
    
    public DashboardLayout header(Element<?> header) {
        headerPane.removeAllElements();
        if (header != null) {
            headerPane.addElement(header);
            // The header pane is attached only on the first non-null header. The scroll container
            // is removed and re-added so the header ends up before it. Later calls only swap the
            // pane's content. A null header clears the content but leaves an attached pane in
            // place.
            if (!containsElement(headerPane)) {
                removeElement(scrollContainer);
                super.addElement(headerPane);
                super.addElement(scrollContainer);
            }
        }
        return this;
    }
    
    public DashboardLayout addStat(Element<?> stat) {
        if (stat != null) {
            statsBar.addElement(stat);
        }
        return this;
    }
    
    /**
     * This replaces all the stats. Null entries are skipped, and calling with no arguments empties
     * the bar.
     */
    public DashboardLayout stats(Element<?>... stats) {
        statsBar.removeAllElements();
        for (Element<?> stat : stats) {
            if (stat != null) {
                statsBar.addElement(stat);
            }
        }
        return this;
    }
    
    public DashboardLayout addWidget(Element<?> widget) {
        if (widget != null) {
            widgetArea.addElement(widget);
        }
        return this;
    }
    
    /**
     * The count is stored for initialize() and also written to the grid at once. For example, 4
     * gives "repeat(4, 1fr)".
     */
    public DashboardLayout setWidgetColumns(int columns) {
        this.widgetColumns = columns;
        widgetArea.addStyleAttribute("grid-template-columns", "repeat(" + columns + ", 1fr)");
        return this;
    }
    
    public DashboardLayout setWidgetGap(int gap) {
        return setWidgetGap(gap + "px");
    }
    
    public DashboardLayout setWidgetGap(String gap) {
        this.widgetGap = gap;
        widgetArea.setGap(gap);
        return this;
    }
    
    public DashboardLayout setStatsGap(int gap) {
        statsBar.setGap(gap);
        return this;
    }
    
    public DashboardLayout setStatsGap(String gap) {
        statsBar.setGap(gap);
        return this;
    }
    
    public DashboardLayout setContentPadding(int padding) {
        scrollContainer.setPadding(padding);
        return this;
    }
    
    public DashboardLayout setContentPadding(String padding) {
        scrollContainer.setPadding(padding);
        return this;
    }
    
    /**
     * Section spacing is the stats bar's bottom margin, which separates it from the widget grid.
     */
    public DashboardLayout setSectionSpacing(int spacing) {
        statsBar.setMarginBottom(spacing);
        return this;
    }
    
    public DashboardLayout setSectionSpacing(String spacing) {
        statsBar.setMarginBottom(spacing);
        return this;
    }
    
    public DashboardLayout setHeaderBackground(String color) {
        headerPane.setBackgroundColor(color);
        return this;
    }
    
    public Div getHeaderPane() {
        return headerPane;
    }
    
    public Div getStatsBar() {
        return statsBar;
    }
    
    public Div getWidgetArea() {
        return widgetArea;
    }
    
    public Div getScrollContainer() {
        return scrollContainer;
    }
    
    /**
     * Sets the widget grid to 2 columns.
     * @return this layout for chaining
     */
    public DashboardLayout twoColumnGrid() {
        return setWidgetColumns(2);
    }
    
    /**
     * Sets the widget grid to 3 columns (default).
     * @return this layout for chaining
     */
    public DashboardLayout threeColumnGrid() {
        return setWidgetColumns(3);
    }
    
    /**
     * Sets the widget grid to 4 columns.
     * @return this layout for chaining
     */
    public DashboardLayout fourColumnGrid() {
        return setWidgetColumns(4);
    }
    
    /**
     * Sets the widget grid to a single column.
     * @return this layout for chaining
     */
    public DashboardLayout singleColumn() {
        return setWidgetColumns(1);
    }
    
    /**
     * Sets compact spacing between elements (16px gap).
     * @return this layout for chaining
     */
    public DashboardLayout compactSpacing() {
        // Compact spacing sets the widget gap to 16px, the stats gap to 12px and the section
        // spacing to 16px.
        setWidgetGap("16px");
        setStatsGap("12px");
        setSectionSpacing("16px");
        return this;
    }
    
    /**
     * Sets spacious spacing between elements (32px gap).
     * @return this layout for chaining
     */
    public DashboardLayout spaciousSpacing() {
        setWidgetGap("32px");
        setStatsGap("24px");
        setSectionSpacing("32px");
        return this;
    }
    
    /**
     * Configures layout for a compact dashboard with 2 columns and tight spacing.
     * @return this layout for chaining
     */
    public DashboardLayout compactDashboard() {
        // The column count and the spacing are set independently, so the order of these two calls
        // does not change the result.
        return twoColumnGrid().compactSpacing();
    }
    
    /**
     * Configures layout for a standard dashboard with 3 columns.
     * @return this layout for chaining
     */
    public DashboardLayout standardDashboard() {
        return threeColumnGrid();
    }
    
    /**
     * Configures layout for a wide dashboard with 4 columns.
     * @return this layout for chaining
     */
    public DashboardLayout wideDashboard() {
        return fourColumnGrid();
    }
    
    /**
     * Adds multiple widgets at once.
     * @param widgets the widgets to add
     * @return this layout for chaining
     */
    public DashboardLayout widgets(Element<?>... widgets) {
        for (Element<?> widget : widgets) {
            addWidget(widget);
        }
        return this;
    }
}
