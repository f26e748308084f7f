/*
 * Builds a div laid out as a flex container whose wrapping and direction come from one of four
 * modes, with chainable setters for gaps, alignment and reversal. The constructors store the mode
 * and call applyMode, which writes the display, wrap and direction styles, and setMode repeats
 * that on an existing instance. reverse reads the stored mode, and setMode writes the direction
 * again, so reverse belongs after any mode change.
 */
package com.bellatia.html.layout;

import com.bellatia.css.AlignItems;
import com.bellatia.css.Display;
import com.bellatia.css.FlexWrap;
import com.bellatia.css.JustifyContent;
import com.bellatia.html.StyledElement;

public class AutoLayout extends StyledElement<AutoLayout> {
    public enum Mode { FLOW, EQUAL, STACK, INLINE }
    
    private Mode mode;
    private String minChildWidth;
    
    public AutoLayout() {
        this(Mode.FLOW);
    }
    
    public AutoLayout(Mode mode) {
        super("div");
        this.mode = mode;
        this.minChildWidth = null;
        applyMode(mode);
    }
    
    public AutoLayout(Mode mode, int gap) {
        this(mode);
        setGap(gap);
    }
    
    /**
     * Each case sets flex display, and only STACK sets a direction. Only EQUAL adds a "& > *"
     * entry with flex 1 1 0, the value that starts items from a zero basis and gives them equal
     * shares of the free space.
     */
    private void applyMode(Mode mode) {
        switch (mode) {
            case FLOW:
                setDisplay(Display.FLEX);
                setFlexWrap(FlexWrap.WRAP);
                break;
            case EQUAL:
                setDisplay(Display.FLEX);
                setFlexWrap(FlexWrap.NOWRAP);
                addStyleAttribute("& > *", "flex: 1 1 0");
                break;
            case STACK:
                setDisplay(Display.FLEX);
                addStyleAttribute("flex-direction", "column");
                break;
            case INLINE:
                setDisplay(Display.FLEX);
                setFlexWrap(FlexWrap.NOWRAP);
                break;
        }
    }
    
    /**
     * Row direction is written before applyMode so a column direction left by STACK is replaced.
     * When the new mode is STACK, applyMode then writes column after it.
     */
    public final AutoLayout setMode(Mode mode) {
        this.mode = mode;
        addStyleAttribute("flex-direction", "row");
        applyMode(mode);
        return this;
    }
    
    public Mode getMode() {
        return mode;
    }
    
    /**
     * Integer gaps are written in pixels, so 12 becomes "12px". The two-argument form writes
     * row-gap and column-gap separately.
     */
    @Override
    public final AutoLayout setGap(int gap) {
        addStyleAttribute("gap", gap + "px");
        return this;
    }
    
    @Override
    public final AutoLayout setGap(String gap) {
        addStyleAttribute("gap", gap);
        return this;
    }
    
    @Override
    public final AutoLayout setGap(int rowGap, int columnGap) {
        addStyleAttribute("row-gap", rowGap + "px");
        addStyleAttribute("column-gap", columnGap + "px");
        return this;
    }
    
    public final AutoLayout setMinChildWidth(String minWidth) {
        this.minChildWidth = minWidth;
        return this;
    }
    
    public final AutoLayout setMinChildWidth(int minWidth) {
        return setMinChildWidth(minWidth + "px");
    }
    
    public final AutoLayout setAlign(AlignItems align) {
        setAlignItems(align);
        return this;
    }
    
    public final AutoLayout setJustify(JustifyContent justify) {
        setJustifyContent(justify);
        return this;
    }
    
    public final AutoLayout center() {
        setAlignItems(AlignItems.CENTER);
        setJustifyContent(JustifyContent.CENTER);
        return this;
    }
    
    public final AutoLayout spaceBetween() {
        setJustifyContent(JustifyContent.SPACE_BETWEEN);
        return this;
    }
    
    public final AutoLayout spaceEvenly() {
        setJustifyContent(JustifyContent.SPACE_EVENLY);
        return this;
    }
    
    public final AutoLayout stretch() {
        setAlignItems(AlignItems.STRETCH);
        return this;
    }
    
    /**
     * The reversed direction depends on the stored mode: STACK gives column-reverse and every
     * other mode gives row-reverse. A later setMode writes row again, which undoes this.
     */
    public final AutoLayout reverse() {
        if (mode == Mode.STACK) {
            addStyleAttribute("flex-direction", "column-reverse");
        } else {
            addStyleAttribute("flex-direction", "row-reverse");
        }
        return this;
    }
}
