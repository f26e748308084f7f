/*
 * Holds a tree of style sheets whose rules, keyframes and media queries render as concatenated CSS
 * text. toString calls the create hook if it has not run yet, then lists this sheet's elements
 * before any child sheet's output.
 */
package com.bellatia.css;

import java.util.ArrayList;

public class CssStyleSheet {
    
    private final ArrayList<CssStyleSheet> styleSheets;
    
    private final ArrayList<CssElement> elements;
    
    private boolean created = false;
    
    public CssStyleSheet() {
        this.styleSheets = new ArrayList<>();
        this.elements = new ArrayList<>();
    }
    
    /**
     * create runs before the child loops, so rules or sheets it adds are initialized too; setting
     * created keeps a later toString from calling it again.
     */
    void initialize() {
        this.create();
        created = true;
        for (CssStyleSheet childSheet : styleSheets) {
            childSheet.initialize();
        }
        for (CssElement childElement : elements) {
            childElement.initialize();
        }
    }
    
    /**
     * Empty hook that subclasses override to add their content lazily.
     */
    protected void create() {}
    
    public final CssStyleSheet addStyleSheet(CssStyleSheet styleSheet) {
        styleSheets.add(styleSheet);
        return this;
    }
    
    public final CssStyleSheet addRule(CssRule rule) {
        elements.add(rule);
        return this;
    }
    
    public final CssStyleSheet addKeyFrames(KeyFrames keyFrames) {
        elements.add(keyFrames);
        return this;
    }
    
    public final CssStyleSheet addMediaQuery(CssMediaQuery mediaQuery) {
        elements.add(mediaQuery);
        return this;
    }
    
    @Override
    public final String toString() {
        if (!created) {
            this.create();
            created = true;
        }
        StringBuilder buffer = new StringBuilder();
        for (CssElement element : elements) {
            buffer.append(element.toString());
        }
        for (CssStyleSheet sheet : styleSheets) {
            buffer.append(sheet.toString());
        }
        return buffer.toString();
    }
}
