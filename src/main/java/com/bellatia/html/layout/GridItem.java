package com.bellatia.html.layout;

import com.bellatia.css.AlignSelf;
import com.bellatia.html.Element;
import com.bellatia.html.StyledElement;

/**
 * A wrapper for items within a Grid container.
 * Provides grid-specific positioning, spanning, and alignment options.
 *
 * <p>GridItem elements give you fine-grained control over how items
 * are positioned within a CSS Grid. You can:
 * <ul>
 *   <li>Span multiple columns or rows</li>
 *   <li>Position items explicitly in specific grid areas</li>
 *   <li>Align items within their grid cells</li>
 * </ul>
 *
 * <p>Example usage:
 * <pre>{@code
 * // Span multiple columns
 * Grid layout = new Grid()
 *     .setColumns(3)
 *     .setGap(12)
 *     .children(
 *         new GridItem(header).spanColumns(3),  // Full width
 *         new Div().addText("Sidebar"),          // Normal cell
 *         new GridItem(mainContent).spanColumns(2),  // Takes 2 columns
 *         new GridItem(footer).spanColumns(3)    // Full width
 *     );
 *
 * // Explicit positioning
 * GridItem positioned = new GridItem(element)
 *     .setArea("2 / 1 / 4 / 3");  // rows 2-4, columns 1-3
 *
 * // Center one item differently
 * GridItem centered = new GridItem(featured)
 *     .center()
 *     .spanColumns(2);
 * }</pre>
 *
 * @see Grid
 * @see StackItem
 * @see FlexItem
 */
public class GridItem extends StyledElement<GridItem> {

    /**
     * Creates an empty GridItem.
     */
    public GridItem() {
        // Every item is a plain div. Its placement comes only from the grid-* properties set
        // below.
        super("div");
    }

    /**
     * Creates a GridItem containing an element.
     *
     * @param content the element to place in this grid item
     */
    public GridItem(Element<?> content) {
        this();
        addElement(content);
    }

    // ==================== Spanning ====================

    /**
     * Sets how many columns this item spans.
     *
     * @param span number of columns to span
     * @return this grid item for method chaining
     */
    public GridItem spanColumns(int span) {
        // 2 yields "span 2": the item covers two tracks starting wherever auto-placement puts it.
        addStyleAttribute("grid-column", "span " + span);
        return this;
    }

    /**
     * Sets how many rows this item spans.
     *
     * @param span number of rows to span
     * @return this grid item for method chaining
     */
    public GridItem spanRows(int span) {
        addStyleAttribute("grid-row", "span " + span);
        return this;
    }

    /**
     * Sets both column and row span.
     *
     * @param columnSpan number of columns
     * @param rowSpan number of rows
     * @return this grid item for method chaining
     */
    public GridItem span(int columnSpan, int rowSpan) {
        spanColumns(columnSpan);
        spanRows(rowSpan);
        return this;
    }

    // ==================== Positioning ====================

    /**
     * Sets the starting column (1-based).
     *
     * @param column column number (1, 2, 3, ...)
     * @return this grid item for method chaining
     */
    public GridItem setColumn(int column) {
        // Grid lines are 1-based. Only grid-column-start is written; span and end are not touched
        // here.
        addStyleAttribute("grid-column-start", String.valueOf(column));
        return this;
    }

    /**
     * Sets the starting row (1-based).
     *
     * @param row row number (1, 2, 3, ...)
     * @return this grid item for method chaining
     */
    public GridItem setRow(int row) {
        addStyleAttribute("grid-row-start", String.valueOf(row));
        return this;
    }

    /**
     * Sets both column and row position.
     *
     * @param column column number (1-based)
     * @param row row number (1-based)
     * @return this grid item for method chaining
     */
    @Override
    public GridItem setPosition(int column, int row) {
        setColumn(column);
        setRow(row);
        return this;
    }

    /**
     * Sets the column range.
     *
     * @param start starting column (1-based)
     * @param end ending column
     * @return this grid item for method chaining
     */
    public GridItem setColumnRange(int start, int end) {
        // The end is a grid line and is exclusive: 1 and 3 yield "1 / 3", which covers columns 1
        // and 2.
        addStyleAttribute("grid-column", start + " / " + end);
        return this;
    }

    /**
     * Sets the row range.
     *
     * @param start starting row (1-based)
     * @param end ending row
     * @return this grid item for method chaining
     */
    public GridItem setRowRange(int start, int end) {
        addStyleAttribute("grid-row", start + " / " + end);
        return this;
    }

    /**
     * Sets the grid area using the shorthand grid-area property.
     *
     * @param areaName grid area (e.g., "1 / 1 / 3 / 4" or area name)
     * @return this grid item for method chaining
     */
    public GridItem setArea(String areaName) {
        // The numeric form is row-start / column-start / row-end / column-end. So "2 / 1 / 4 / 3"
        // covers rows 2 to 3 and columns 1 to 2.
        addStyleAttribute("grid-area", areaName);
        return this;
    }

    // ==================== Alignment ====================

    /**
     * Sets vertical alignment of this item within its cell.
     *
     * @param align align-self value
     * @return this grid item for method chaining
     */
    @Override
    public GridItem setAlignSelf(AlignSelf align) {
        super.setAlignSelf(align);
        return this;
    }

    /**
     * Sets horizontal alignment of this item within its cell.
     *
     * @param justify justify-self value (start, center, end, stretch)
     * @return this grid item for method chaining
     */
    public GridItem setJustifySelf(String justify) {
        // The string is written to justify-self as given.
        addStyleAttribute("justify-self", justify);
        return this;
    }

    /**
     * Centers this item both horizontally and vertically in its cell.
     *
     * @return this grid item for method chaining
     */
    public GridItem center() {
        // align-self places the item vertically and justify-self horizontally in its cell.
        setAlignSelf(AlignSelf.CENTER);
        setJustifySelf("center");
        return this;
    }
}
