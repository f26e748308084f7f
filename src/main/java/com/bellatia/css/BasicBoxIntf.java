/*
 * Fluent setter contract for CSS box properties: display, floating and clearing, margin, padding,
 * overflow, positioning offsets, dimensions, visibility, vertical alignment and stacking order.
 * Each setter returns T, the self type, so calls chain. Lengths usually come in three forms, a raw
 * String, a plain int and a Units value, while keyword properties pair a String with a typed
 * value.
 */
package com.bellatia.css;

import com.bellatia.css.units.Units;

public interface BasicBoxIntf<T extends BasicBoxIntf<T>> extends CssIntf<T> {
    public T setClear(String clear);

    public T setClear(Clear clear);

    public T setClip(String clip);

    public T setDisplay(String display);

    public T setDisplay(Display display);

    public T setFloat(String flt);

    public T setFloat(Float flt);

    public T setMargin(String margin);

    public T setMargin(int margin);

    public T setMargin(Units margin);

    /**
     * Four-value overloads take the sides in CSS shorthand order, top, right, bottom then left,
     * clockwise from the top.
     */
    public T setMargin(int top, int right, int bottom, int left);

    public T setMargin(Units top, Units right, Units bottom, Units left);

    public T setMarginBottom(String marginBottom);

    public T setMarginBottom(int marginBottom);

    public T setMarginBottom(Units marginBottom);

    public T setMarginLeft(String marginLeft);

    public T setMarginLeft(int marginLeft);

    public T setMarginLeft(Units marginLeft);

    public T setMarginRight(String marginRight);

    public T setMarginRight(int marginRight);

    public T setMarginRight(Units marginRight);

    public T setMarginTop(String marginTop);

    public T setMarginTop(int marginTop);

    public T setMarginTop(Units marginTop);

    public T setOverflow(String overflow);

    public T setOverflow(Overflow overflow);

    /**
     * Takes the horizontal and vertical overflow in one call, matching the separate setOverflowX
     * and setOverflowY setters.
     */
    public T setOverflow(Overflow overflowX, Overflow overflowY);

    public T setOverflowX(String overflowX);

    public T setOverflowX(Overflow overflowX);

    public T setOverflowY(String overflowY);

    public T setOverflowY(Overflow overflowY);

    public T setPadding(String padding);

    public T setPadding(int padding);

    public T setPadding(Units padding);

    public T setPadding(String top, String right, String bottom, String left);

    public T setPadding(int top, int right, int bottom, int left);

    public T setPadding(Units top, Units right, Units bottom, Units left);

    /**
     * Two-value padding lists the vertical amount before the horizontal one, as in the CSS
     * two-value shorthand.
     */
    public T setPadding(int vertical, int horizontal);

    public T setPadding(Units vertical, Units horizontal);

    public T setPaddingBottom(String paddingBottom);

    public T setPaddingBottom(int paddingBottom);

    public T setPaddingBottom(Units paddingBottom);

    public T setPaddingLeft(String paddingLeft);

    public T setPaddingLeft(int paddingLeft);

    public T setPaddingLeft(Units paddingLeft);

    public T setPaddingRight(String paddingRight);

    public T setPaddingRight(int paddingRight);

    public T setPaddingRight(Units paddingRight);

    public T setPaddingTop(String paddingTop);

    public T setPaddingTop(int paddingTop);

    public T setPaddingTop(Units paddingTop);

    public T setPosition(String position);

    public T setPosition(Position position);

    /**
     * Besides one position keyword, position accepts a horizontal and vertical pair as strings,
     * ints or Units.
     */
    public T setPosition(String horizontal, String vertical);

    public T setPosition(int horizontal, int vertical);

    public T setPosition(Units horizontal, Units vertical);

    /**
     * Each offset side (bottom, left, right, top) has its own String, int and Units setter.
     */
    public T setBottom(String bottom);

    public T setBottom(int bottom);

    public T setBottom(Units bottom);

    public T setLeft(String left);

    public T setLeft(int left);

    public T setLeft(Units left);

    public T setRight(String right);

    public T setRight(int right);

    public T setRight(Units right);

    public T setTop(String top);

    public T setTop(int top);

    public T setTop(Units top);

    public T setVerticalAlign(String verticalAlign);

    public T setVerticalAlign(VerticalAlign verticalAlign);

    public T setVisibility(String visibility);

    public T setVisibility(Visibility visibility);

    /**
     * Height and width, and their min and max limits, share the same three overloads.
     */
    public T setHeight(String height);

    public T setHeight(int height);

    public T setHeight(Units height);

    public T setMaxHeight(String maxHeight);

    public T setMaxHeight(int maxHeight);

    public T setMaxHeight(Units maxHeight);

    public T setMinHeight(String minHeight);

    public T setMinHeight(int minHeight);

    public T setMinHeight(Units minHeight);

    public T setWidth(String width);

    public T setWidth(int width);

    public T setWidth(Units width);

    public T setMaxWidth(String maxWidth);

    public T setMaxWidth(int maxWidth);

    public T setMaxWidth(Units maxWidth);

    public T setMinWidth(String minWidth);

    public T setMinWidth(int minWidth);

    public T setMinWidth(Units minWidth);

    /**
     * Takes width before height in each of its three overloads.
     */
    public T setSize(String width, String height);

    public T setSize(int width, int height);

    public T setSize(Units width, Units height);

    public T setZIndex(String zIndex);

    /**
     * Stacking order accepts either a string or a bare int.
     */
    public T setZIndex(int zIndex);
}
