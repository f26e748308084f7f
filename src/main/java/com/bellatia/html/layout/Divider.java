/*
 * Builds a thin separator line painted with a background colour rather than a border: horizontal
 * dividers use an hr element and vertical ones a div. The isVertical flag set at construction
 * decides which dimension setThickness changes, so thickness acts across the line in both
 * orientations.
 */
package com.bellatia.html.layout;

import com.bellatia.html.StyledElement;

public class Divider extends StyledElement<Divider> {
    
    private static final String DEFAULT_COLOR = "#e0e0e0";
    private static final String DEFAULT_THICKNESS = "1px";
    
    /**
     * Only the private constructor sets this; the public constructor leaves it false.
     */
    private boolean isVertical = false;
    
    public Divider() {
        super("hr");
        applyHorizontalStyles();
    }
    
    private Divider(boolean vertical) {
        super("div");
        this.isVertical = vertical;
        if (vertical) {
            applyVerticalStyles();
        } else {
            applyHorizontalStyles();
        }
    }
    
    public static Divider vertical() {
        return new Divider(true);
    }
    
    public static Divider horizontal() {
        return new Divider();
    }
    
    /**
     * Border none removes the hr's default border, so the line comes only from its height and
     * background. Margin 0 removes the hr's default spacing.
     */
    private void applyHorizontalStyles() {
        setBorder("none");
        setHeight(DEFAULT_THICKNESS);
        setWidth("100%");
        setBackgroundColor(DEFAULT_COLOR);
        setMargin("0");
    }
    
    /**
     * Height 100% fills the parent's height, and flex-shrink 0 keeps the width at the thickness
     * when the parent is a flex row.
     */
    private void applyVerticalStyles() {
        setWidth(DEFAULT_THICKNESS);
        setHeight("100%");
        setBackgroundColor(DEFAULT_COLOR);
        setFlexShrink(0);
    }
    
    /**
     * The colour goes to the background because the background paints the line in both
     * orientations.
     */
    @Override
    public Divider setColor(String color) {
        setBackgroundColor(color);
        return this;
    }
    
    public Divider setThickness(int thickness) {
        return setThickness(thickness + "px");
    }
    
    /**
     * Thickness is the height of a horizontal divider and the width of a vertical one.
     * setThickness(3) writes "3px" to that dimension.
     */
    public Divider setThickness(String thickness) {
        if (isVertical) {
            setWidth(thickness);
        } else {
            setHeight(thickness);
        }
        return this;
    }
    
    public Divider setMarginY(String margin) {
        setMarginTop(margin);
        setMarginBottom(margin);
        return this;
    }
    
    public Divider setMarginY(int margin) {
        String value = margin + "px";
        setMarginTop(value);
        setMarginBottom(value);
        return this;
    }
    
    public Divider setMarginX(String margin) {
        setMarginLeft(margin);
        setMarginRight(margin);
        return this;
    }
    
    public Divider setMarginX(int margin) {
        String value = margin + "px";
        setMarginLeft(value);
        setMarginRight(value);
        return this;
    }
}
