package com.bellatia.html.layout;

import com.bellatia.css.AlignItems;
import com.bellatia.css.Display;
import com.bellatia.css.JustifyContent;
import com.bellatia.html.StyledElement;
import com.bellatia.html.layout.responsive.Breakpoint;
import com.bellatia.html.layout.responsive.ResponsiveStyle;
import com.bellatia.html.layout.responsive.ResponsiveValue;

/**
 * A CSS Grid container for two-dimensional layouts.
 * Arranges items in a grid of rows and columns.
 *
 * <p>CSS Grid is ideal for two-dimensional layouts where you need to control
 * both horizontal and vertical positioning of elements. Unlike Flexbox (which
 * is one-dimensional), Grid allows for precise control over rows and columns.</p>
 *
 * <p>Example usage:
 * <pre>{@code
 * // Simple 3-column grid
 * Grid grid = new Grid()
 *     .setColumns(3)
 *     .setGap(16)
 *     .children(
 *         new Div().addText("Column 1"),
 *         new Div().addText("Column 2"),
 *         new Div().addText("Column 3"),
 *         new Div().addText("Column 4 (wraps to next row)")
 *     );
 *
 * // Auto-fit grid that adapts to container width
 * Grid card_grid = new Grid()
 *     .autoFit(250)  // Columns at least 250px wide
 *     .setGap(24)
 *     .children(card1, card2, card3, card4);
 *
 * // Grid with explicit template
 * Grid layout = new Grid()
 *     .setColumns("200px 1fr 200px")  // Sidebar, main, sidebar
 *     .setGap(16, 24);
 *
 * // Named grid areas (for complex layouts)
 * Grid page = new Grid();
 * page.addStyleAttribute("grid-template-areas",
 *     "'header header header'" +
 *     "'nav main aside'" +
 *     "'footer footer footer'");
 * page.addStyleAttribute("grid-template-columns", "200px 1fr 200px");
 * }</pre>
 *
 * @see GridItem
 * @see Stack
 * @see Flex
 */
public class Grid extends StyledElement<Grid> {

    /**
     * Creates a new Grid container with CSS display:grid.
     */
    public Grid() {
        // Every Grid is a div with display:grid. The other constructors run this one first.
        super("div");
        setDisplay(Display.GRID);
    }

    /**
     * Creates a new Grid with the specified number of columns.
     *
     * @param columns number of equal-width columns
     */
    public Grid(int columns) {
        this();
        setColumns(columns);
    }

    /**
     * Creates a new Grid with the specified number of columns and gap.
     *
     * @param columns number of equal-width columns
     * @param gap     gap between grid cells in pixels
     */
    public Grid(int columns, int gap) {
        this();
        setColumns(columns);
        setGap(gap);
    }

    // ==================== Columns ====================

    /**
     * Sets the number of equal-width columns.
     *
     * @param columns number of columns
     * @return this grid for method chaining
     */
    public Grid setColumns(int columns) {
        // 3 yields "repeat(3, 1fr)": three equal columns that share the free width.
        addStyleAttribute("grid-template-columns", "repeat(" + columns + ", 1fr)");
        return this;
    }

    /**
     * Sets a custom column template.
     *
     * @param template grid-template-columns value (e.g., "200px 1fr 200px", "1fr 2fr 1fr")
     * @return this grid for method chaining
     */
    @Override
    public Grid setColumns(String template) {
        addStyleAttribute("grid-template-columns", template);
        return this;
    }

    /**
     * Sets the column template for responsive layouts.
     * The base (X-Small) breakpoint value is applied by default,
     * and larger breakpoints are applied with media queries.
     *
     * @param columns responsive number of columns
     * @return this grid for method chaining
     */
    public Grid setColumns(ResponsiveValue<Integer> columns) {
        // The base value is written inline, so it applies at every width. XS is skipped in the
        // loop below because the base already covers it.
        Integer baseValue = columns.getBase();
        if (baseValue != null) {
            addStyleAttribute("grid-template-columns", "repeat(" + baseValue + ", 1fr)");
        }

        ResponsiveStyle style = ResponsiveStyle.forElement(this);
        columns.forEach((breakpoint, value) -> {
            if (breakpoint != Breakpoint.XS) {
                style.at(breakpoint, "grid-template-columns", "repeat(" + value + ", 1fr)");
            }
        });
        // Media rules are emitted only when the value holds more than a lone XS entry. For
        // example, {XS: 1, MD: 3} gives inline "repeat(1, 1fr)" plus an MD rule "repeat(3, 1fr)".
        if (columns.size() > 1 || (columns.size() == 1 && !columns.hasValue(Breakpoint.XS))) {
            style.apply();
        }
        return this;
    }

    // ==================== Rows ====================

    /**
     * Sets the number of rows.
     *
     * @param rows number of explicit rows
     * @return this grid for method chaining
     */
    public Grid setRows(int rows) {
        addStyleAttribute("grid-template-rows", "repeat(" + rows + ", 1fr)");
        return this;
    }

    /**
     * Sets a custom row template.
     *
     * @param template grid-template-rows value
     * @return this grid for method chaining
     */
    public Grid setRows(String template) {
        addStyleAttribute("grid-template-rows", template);
        return this;
    }

    // ==================== Auto-responsive ====================

    /**
     * Creates auto-sizing columns that fit as many as possible.
     * Columns are at least minWidthPx but expand to fill available space.
     *
     * @param minWidthPx minimum column width in pixels
     * @return this grid for method chaining
     */
    public Grid autoFit(int minWidthPx) {
        // 250 yields "repeat(auto-fit, minmax(250px, 1fr))". With auto-fit, empty tracks collapse,
        // so a few items stretch across the whole row.
        addStyleAttribute("grid-template-columns",
                "repeat(auto-fit, minmax(" + minWidthPx + "px, 1fr))");
        return this;
    }

    /**
     * Creates auto-sizing columns with a custom minimum.
     *
     * @param minWidth minimum column width (e.g., "200px", "20em", "min-content")
     * @return this grid for method chaining
     */
    public Grid autoFit(String minWidth) {
        addStyleAttribute("grid-template-columns",
                "repeat(auto-fit, minmax(" + minWidth + ", 1fr))");
        return this;
    }

    /**
     * Creates auto-filling columns that create empty tracks if needed.
     * Similar to autoFit but empty columns will have their size.
     *
     * @param minWidthPx minimum column width in pixels
     * @return this grid for method chaining
     */
    public Grid autoFill(int minWidthPx) {
        // With auto-fill, empty tracks keep their size, so a few items do not stretch to fill the
        // row.
        addStyleAttribute("grid-template-columns",
                "repeat(auto-fill, minmax(" + minWidthPx + "px, 1fr))");
        return this;
    }

    /**
     * Creates auto-filling columns with a custom minimum.
     *
     * @param minWidth minimum column width
     * @return this grid for method chaining
     */
    public Grid autoFill(String minWidth) {
        addStyleAttribute("grid-template-columns",
                "repeat(auto-fill, minmax(" + minWidth + ", 1fr))");
        return this;
    }

    // ==================== Gap ====================

    @Override
    public Grid setGap(int gap) {
        super.setGap(gap);
        return this;
    }

    @Override
    public Grid setGap(String gap) {
        super.setGap(gap);
        return this;
    }

    @Override
    public Grid setGap(int rowGap, int columnGap) {
        super.setGap(rowGap, columnGap);
        return this;
    }

    /**
     * Sets responsive gap that adapts to different screen sizes.
     * The base (X-Small) gap is applied by default, and larger breakpoints
     * are applied with media queries.
     *
     * @param gap responsive gap value
     * @return this grid for method chaining
     */
    public Grid setGap(ResponsiveValue<Integer> gap) {
        // Uses the same scheme as setColumns(ResponsiveValue). The base gap goes inline, and every
        // other breakpoint becomes a media rule in px, so 24 becomes "24px".
        Integer baseValue = gap.getBase();
        if (baseValue != null) {
            super.setGap(baseValue.intValue());
        }

        ResponsiveStyle style = ResponsiveStyle.forElement(this);
        gap.forEach((breakpoint, value) -> {
            if (breakpoint != Breakpoint.XS) {
                style.at(breakpoint, "gap", value + "px");
            }
        });
        if (gap.size() > 1 || (gap.size() == 1 && !gap.hasValue(Breakpoint.XS))) {
            style.apply();
        }
        return this;
    }

    // ==================== Alignment ====================

    /**
     * Sets horizontal alignment of grid items within their cells.
     *
     * @param justify justify-items value
     * @return this grid for method chaining
     */
    public Grid setJustifyItems(JustifyContent justify) {
        // The enum's CSS value is written to justify-items, not to justify-content.
        addStyleAttribute("justify-items", justify.getValue());
        return this;
    }


    @Override
    public Grid setAlignItems(AlignItems align) {
        super.setAlignItems(align);
        return this;
    }

    /**
     * Centers items both horizontally and vertically.
     *
     * @return this grid for method chaining
     */
    public Grid centerItems() {
        // justify-items centers along the row and align-items centers within the cell's height.
        addStyleAttribute("justify-items", "center");
        setAlignItems(AlignItems.CENTER);
        return this;
    }
}
