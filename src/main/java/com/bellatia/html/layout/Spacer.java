package com.bellatia.html.layout;

import com.bellatia.html.StyledElement;

/**
 * A spacer element that can be used to push other content apart.
 */
public class Spacer extends StyledElement<Spacer> {

    /**
     * Creates a flexible spacer that expands to fill available space.
     */
    public Spacer() {
        // Grows to take the free space along the main axis of a flex parent. Outside a flex
        // container it has no size.
        super("div");
        setFlexGrow(1);
    }

    /**
     * Creates a fixed-size spacer.
     * @param size The size in pixels
     */
    public Spacer(int size) {
        // Width and height are both set, so the spacer works in a row or a column. A shrink of 0
        // keeps its size fixed.
        super("div");
        setWidth(size + "px");
        setHeight(size + "px");
        setFlexShrink(0);
    }

    /**
     * Creates a fixed-size spacer.
     * @param size The size as a CSS value
     */
    public Spacer(String size) {
        super("div");
        setWidth(size);
        setHeight(size);
        setFlexShrink(0);
    }

    /**
     * Creates a fixed-size spacer with different width and height.
     * @param width The width as a CSS value
     * @param height The height as a CSS value
     */
    public Spacer(String width, String height) {
        super("div");
        setWidth(width);
        setHeight(height);
        setFlexShrink(0);
    }
}
