package com.bellatia.html.layout;

import com.bellatia.css.Overflow;
import com.bellatia.html.StyledElement;

/**
 * Container that scrolls its content; scrolls vertically by default.
 */
public class ScrollBox extends StyledElement<ScrollBox> {

    /**
     * By default content scrolls vertically. Horizontal overflow is clipped, so wide content does
     * not add a second scrollbar.
     */
    public ScrollBox() {
        super("div");
        setOverflowY(Overflow.AUTO);
        setOverflowX(Overflow.HIDDEN);
    }

    /**
     * Creates a horizontally scrollable container.
     * @return A new ScrollBox configured for horizontal scrolling
     */
    public static ScrollBox horizontal() {
        // Starts from the vertical default and swaps both axes.
        ScrollBox box = new ScrollBox();
        box.setOverflowX(Overflow.AUTO);
        box.setOverflowY(Overflow.HIDDEN);
        return box;
    }

    /**
     * Creates a container scrollable in both directions.
     * @return A new ScrollBox with scroll in both directions
     */
    public static ScrollBox both() {
        ScrollBox box = new ScrollBox();
        box.setOverflowX(Overflow.AUTO);
        box.setOverflowY(Overflow.AUTO);
        return box;
    }

    /**
     * Enables vertical scrolling (default).
     * @return This container for chaining
     */
    public ScrollBox scrollY() {
        setOverflowY(Overflow.AUTO);
        return this;
    }

    /**
     * Enables horizontal scrolling.
     * @return This container for chaining
     */
    public ScrollBox scrollX() {
        setOverflowX(Overflow.AUTO);
        return this;
    }

    /**
     * Hides vertical overflow.
     * @return This container for chaining
     */
    public ScrollBox hideY() {
        setOverflowY(Overflow.HIDDEN);
        return this;
    }

    /**
     * Hides horizontal overflow.
     * @return This container for chaining
     */
    public ScrollBox hideX() {
        setOverflowX(Overflow.HIDDEN);
        return this;
    }

    /**
     * Shows scrollbar on vertical axis even when not needed.
     * @return This container for chaining
     */
    public ScrollBox alwaysShowY() {
        // SCROLL keeps the scrollbar present at all times, so the content width does not jump when
        // content grows past the box.
        setOverflowY(Overflow.SCROLL);
        return this;
    }

    /**
     * Shows scrollbar on horizontal axis even when not needed.
     * @return This container for chaining
     */
    public ScrollBox alwaysShowX() {
        setOverflowX(Overflow.SCROLL);
        return this;
    }

    /**
     * Enables smooth scrolling behavior.
     * @return This container for chaining
     */
    public ScrollBox smooth() {
        addStyleAttribute("scroll-behavior", "smooth");
        return this;
    }

    @Override
    public ScrollBox setMaxHeight(String maxHeight) {
        super.setMaxHeight(maxHeight);
        return this;
    }

    /**
     * Bare numbers are taken as pixels: 300 becomes "300px". Both overrides return ScrollBox so
     * chaining keeps the subtype.
     */
    @Override
    public ScrollBox setMaxHeight(int maxHeight) {
        super.setMaxHeight(maxHeight + "px");
        return this;
    }

    @Override
    public ScrollBox setMaxWidth(String maxWidth) {
        super.setMaxWidth(maxWidth);
        return this;
    }

    @Override
    public ScrollBox setMaxWidth(int maxWidth) {
        super.setMaxWidth(maxWidth + "px");
        return this;
    }

    /**
     * Convenience method to set padding.
     * @param padding CSS padding value
     * @return This container for chaining
     */
    public ScrollBox withPadding(String padding) {
        setPadding(padding);
        return this;
    }

    /**
     * Convenience method to set padding.
     * @param padding Padding in pixels
     * @return This container for chaining
     */
    public ScrollBox withPadding(int padding) {
        // For example, 12 becomes "12px".
        setPadding(padding + "px");
        return this;
    }
}
