package com.bellatia.html.layout;

import com.bellatia.css.AlignItems;
import com.bellatia.css.Display;
import com.bellatia.css.FlexWrap;
import com.bellatia.css.JustifyContent;
import com.bellatia.html.StyledElement;

/**
 * A flexible layout container that arranges elements in a row that can wrap.
 *
 * This component uses CSS Flexbox to arrange child elements in a flexible
 * row layout. Elements can wrap to multiple lines when they exceed the
 * container width.
 *
 * <p>Example usage:</p>
 * <pre>
 * FlowLayout toolbar = new FlowLayout();
 * toolbar.setGap(8)
 *        .setAlign(AlignItems.CENTER)
 *        .addElement(new Button("Action 1"))
 *        .addElement(new Button("Action 2"))
 *        .addElement(new Button("Action 3"));
 * </pre>
 *
 * @see HorizontalLayout
 * @see VerticalLayout
 */
public class FlowLayout extends StyledElement<FlowLayout> {

    /**
     * Creates a new FlowLayout with default settings.
     */
    public FlowLayout() {
        // Renders as a div. Flex uses the default row direction, and wrap moves children to a new
        // line when the row is full instead of overflowing.
        super("div");
        setDisplay(Display.FLEX);
        setFlexWrap(FlexWrap.WRAP);
    }

    /**
     * Creates a new FlowLayout with the specified gap.
     *
     * @param gap the gap between elements in pixels
     */
    public FlowLayout(int gap) {
        // this() runs first, so flex and wrap are in place before the gap is set.
        this();
        setGap(gap);
    }

    /**
     * Creates a new FlowLayout with specified row and column gaps.
     *
     * @param rowGap the gap between rows in pixels
     * @param columnGap the gap between columns in pixels
     */
    public FlowLayout(int rowGap, int columnGap) {
        this();
        setGap(rowGap, columnGap);
    }

    /**
     * Sets the gap between child elements.
     *
     * @param gap the gap in pixels
     * @return this layout for chaining
     */
    @Override
    public final FlowLayout setGap(int gap) {
        // This method is final, so the calls from the constructors cannot dispatch to a subclass
        // override before that subclass is initialized. For example, 8 gives "gap: 8px".
        addStyleAttribute("gap", gap + "px");
        return this;
    }

    /**
     * Sets the gap between child elements.
     *
     * @param gap the gap as a CSS string
     * @return this layout for chaining
     */
    @Override
    public final FlowLayout setGap(String gap) {
        addStyleAttribute("gap", gap);
        return this;
    }

    /**
     * Sets separate row and column gaps.
     *
     * @param rowGap the gap between rows in pixels
     * @param columnGap the gap between columns in pixels
     * @return this layout for chaining
     */
    @Override
    public final FlowLayout setGap(int rowGap, int columnGap) {
        // The row gap comes first: (8, 16) gives 8px between wrapped lines and 16px between items
        // on a line.
        addStyleAttribute("row-gap", rowGap + "px");
        addStyleAttribute("column-gap", columnGap + "px");
        return this;
    }

    /**
     * Sets the alignment of child elements along the cross axis.
     *
     * @param align the align-items value
     * @return this layout for chaining
     */
    public final FlowLayout setAlign(AlignItems align) {
        // In row direction the cross axis is vertical, so this aligns items within each wrapped
        // line.
        setAlignItems(align);
        return this;
    }

    /**
     * Sets the alignment of child elements along the main axis.
     *
     * @param justify the justify-content value
     * @return this layout for chaining
     */
    public final FlowLayout setJustify(JustifyContent justify) {
        setJustifyContent(justify);
        return this;
    }

    /**
     * Convenience method to center all items.
     *
     * @return this layout for chaining
     */
    public final FlowLayout centerItems() {
        setJustifyContent(JustifyContent.CENTER);
        return this;
    }

    /**
     * Convenience method for space-between justification.
     *
     * @return this layout for chaining
     */
    public final FlowLayout spaceBetween() {
        setJustifyContent(JustifyContent.SPACE_BETWEEN);
        return this;
    }

    /**
     * Convenience method for space-around justification.
     *
     * @return this layout for chaining
     */
    public final FlowLayout spaceAround() {
        setJustifyContent(JustifyContent.SPACE_AROUND);
        return this;
    }

    /**
     * Convenience method for space-evenly justification.
     *
     * @return this layout for chaining
     */
    public final FlowLayout spaceEvenly() {
        setJustifyContent(JustifyContent.SPACE_EVENLY);
        return this;
    }
}
