/*
 * Builds a full-width div that automatic side margins centre, capped by a max-width measured in ch
 * so that line length follows the font's character width. Both constructors apply the same
 * container styles before setting the cap, and the setters afterwards adjust only that cap, the
 * padding or the type settings on the same element.
 */
package com.bellatia.html.layout;

import com.bellatia.html.StyledElement;

/**
 * Centers content with a max-width constraint for readable content.
 */
public class CenteredContentLayout extends StyledElement<CenteredContentLayout> {
    /**
     * Caps are in ch units. PROSE at 72ch is the default used by the no-argument constructor.
     */
    public enum Width {
        NARROW("45ch"),
        MEDIUM("65ch"),
        WIDE("85ch"),
        PROSE("72ch");
        
        private final String value;
        
        Width(String value) {
            this.value = value;
        }
        
        public String getValue() {
            return value;
        }
    }
    
    public CenteredContentLayout() {
        this(Width.PROSE);
    }
    
    public CenteredContentLayout(Width width) {
        super("div");
        applyContainerStyles();
        setMaxWidth(width.getValue());
    }
    
    public CenteredContentLayout(String maxWidth) {
        super("div");
        applyContainerStyles();
        setMaxWidth(maxWidth);
    }
    
    /**
     * Width 100% with auto margins lets the element fill a narrow parent, yet it sits centred once
     * the parent is wider than the max-width.
     */
    private void applyContainerStyles() {
        setWidth("100%");
        setMarginLeft("auto");
        setMarginRight("auto");
    }
    
    /**
     * Only max-width changes here; width stays at the 100% set in the constructor.
     */
    public CenteredContentLayout setWidth(Width width) {
        setMaxWidth(width.getValue());
        return this;
    }
    
    public CenteredContentLayout setPaddingX(String padding) {
        setPaddingLeft(padding);
        setPaddingRight(padding);
        return this;
    }
    
    /**
     * Pixel form: 20 becomes "20px" on both left and right, and setPaddingY does the same for top
     * and bottom.
     */
    public CenteredContentLayout setPaddingX(int padding) {
        setPaddingLeft(padding + "px");
        setPaddingRight(padding + "px");
        return this;
    }
    
    public CenteredContentLayout setPaddingY(String padding) {
        setPaddingTop(padding);
        setPaddingBottom(padding);
        return this;
    }
    
    public CenteredContentLayout setPaddingY(int padding) {
        setPaddingTop(padding + "px");
        setPaddingBottom(padding + "px");
        return this;
    }
    
    public CenteredContentLayout withGutters() {
        return setPaddingX("1rem");
    }
    
    @Override
    public CenteredContentLayout setLineHeight(String lineHeight) {
        addStyleAttribute("line-height", lineHeight);
        return this;
    }
    
    /**
     * Line-height and font-size are written directly, so a later setLineHeight call writes
     * line-height again.
     */
    public CenteredContentLayout withReadableTypography() {
        addStyleAttribute("line-height", "1.6");
        addStyleAttribute("font-size", "1.125rem");
        return this;
    }
}
