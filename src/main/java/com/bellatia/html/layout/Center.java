/*
 * Builds a div that flex-centres its children on both axes, with factory methods that relax one
 * axis and setters for gap, size and direction. Each constructor runs the no-argument one first,
 * so the centring styles are in place before a gap or child is added.
 */
package com.bellatia.html.layout;

import com.bellatia.css.AlignItems;
import com.bellatia.css.Display;
import com.bellatia.css.JustifyContent;
import com.bellatia.html.Element;
import com.bellatia.html.StyledElement;

public class Center extends StyledElement<Center> {
    
    public Center() {
        super("div");
        setDisplay(Display.FLEX);
        setAlignItems(AlignItems.CENTER);
        setJustifyContent(JustifyContent.CENTER);
    }
    
    public Center(int gap) {
        this();
        setGap(gap);
    }
    
    public Center(String gap) {
        this();
        setGap(gap);
    }
    
    public Center(Element<?> content) {
        this();
        addElement(content);
    }
    
    /**
     * Stretching the cross axis leaves only justify-content centring, and with the default row
     * direction that centring is horizontal.
     */
    public static Center horizontal() {
        Center center = new Center();
        center.setAlignItems(AlignItems.STRETCH);
        return center;
    }
    
    /**
     * Main-axis placement moves to the start, while align-items still centres on the cross axis,
     * which is vertical in a row.
     */
    public static Center vertical() {
        Center center = new Center();
        center.setJustifyContent(JustifyContent.FLEX_START);
        return center;
    }
    
    @Override
    public Center setGap(int gap) {
        super.setGap(gap);
        return this;
    }
    
    @Override
    public Center setGap(String gap) {
        super.setGap(gap);
        return this;
    }
    
    public Center fillViewport() {
        setHeight("100vh");
        setWidth("100vw");
        return this;
    }
    
    public Center fillParent() {
        setHeight("100%");
        setWidth("100%");
        return this;
    }
    
    /**
     * A column direction swaps the main and cross axes, so horizontal and vertical then centre
     * along the other axis.
     */
    public Center asColumn() {
        addStyleAttribute("flex-direction", "column");
        return this;
    }
    
    public Center asRow() {
        addStyleAttribute("flex-direction", "row");
        return this;
    }
}
