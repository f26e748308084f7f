package com.bellatia.html.layout;

import com.bellatia.css.FlexDirection;

/**
 * A horizontal Stack that distributes children in a row.
 * Convenience class for creating horizontal flex containers.
 *
 * <p>Example usage:
 * <pre>{@code
 * // Simple horizontal layout
 * HStack row = new HStack(16)
 *     .children(
 *         new Button("Cancel"),
 *         new Button("OK").setBackgroundColor("#2196F3")
 *     );
 *
 * // Centered horizontal stack
 * HStack centered = new HStack(8)
 *     .centered()
 *     .children(icon, label);
 *
 * // Navigation bar
 * HStack nav = new HStack()
 *     .spaceBetween()
 *     .children(
 *         new StyledElement("span").addText("Logo"),
 *         new StyledElement("nav").children(
 *             new Anchor("#home").addText("Home"),
 *             new Anchor("#about").addText("About")
 *         )
 *     );
 * }</pre>
 *
 * @see Stack
 * @see VStack
 */
public class HStack extends Stack<HStack> {

    /**
     * Creates a new horizontal stack.
     */
    public HStack() {
        // Row direction makes children flow horizontally as a flex row.
        super(FlexDirection.ROW);
    }

    /**
     * Creates a new horizontal stack with the specified gap.
     *
     * @param gap gap between items in pixels
     */
    public HStack(int gap) {
        // this() runs first, so the row direction is in place before the gap is set.
        this();
        setGap(gap);
    }

    /**
     * Creates a new horizontal stack with the specified gap.
     *
     * @param gap gap as a CSS length (e.g., "16px", "1rem")
     */
    public HStack(String gap) {
        this();
        setGap(gap);
    }
}
