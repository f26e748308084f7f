/*
 * Builds a full-width div that automatic side margins centre, capped at a max-width taken from
 * fixed pixel sizes or from any CSS string. Each constructor applies the width and margins before
 * the cap, and setSize and the padding setters change only those values afterwards.
 */
package com.bellatia.html.layout;

import com.bellatia.html.StyledElement;

/**
 * A centered container with max-width that works at any level of nesting.
 */
public class Container extends StyledElement<Container> {
    
    /**
     * Pixel caps. FLUID's 100% equals the width, so the cap has no effect and the container fills
     * its parent. LG is the default used by the no-argument constructor.
     */
    public enum Size {
        SM("640px"),
        MD("768px"),
        LG("1024px"),
        XL("1280px"),
        XXL("1536px"),
        FLUID("100%");
        
        private final String value;
        
        Size(String value) {
            this.value = value;
        }
        
        public String getValue() {
            return value;
        }
    }
    
    public Container() {
        this(Size.LG);
    }
    
    public Container(Size size) {
        super("div");
        applyContainerStyles();
        setMaxWidth(size.getValue());
    }
    
    public Container(String maxWidth) {
        super("div");
        applyContainerStyles();
        setMaxWidth(maxWidth);
    }
    
    /**
     * Width 100% plus auto left and right margins centres the element once its parent is wider
     * than the max-width.
     */
    private void applyContainerStyles() {
        setWidth("100%");
        setMarginLeft("auto");
        setMarginRight("auto");
    }
    
    public Container setSize(Size size) {
        setMaxWidth(size.getValue());
        return this;
    }
    
    public Container setPaddingX(String padding) {
        setPaddingLeft(padding);
        setPaddingRight(padding);
        return this;
    }
    
    public Container setPaddingX(int padding) {
        setPaddingLeft(padding + "px");
        setPaddingRight(padding + "px");
        return this;
    }
    
    public Container setPaddingY(String padding) {
        setPaddingTop(padding);
        setPaddingBottom(padding);
        return this;
    }
    
    /**
     * Integer padding is written in pixels, so 16 becomes "16px" on both top and bottom.
     */
    public Container setPaddingY(int padding) {
        setPaddingTop(padding + "px");
        setPaddingBottom(padding + "px");
        return this;
    }
}
