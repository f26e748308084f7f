/*
 * Declares the border, border-radius, border-image and box-shadow setters that a CSS style builder
 * offers. Each method returns T, which the bound T extends BorderIntf<T> ties to the implementing
 * type, so a call's result keeps that type's own methods available. Most properties come in
 * several overloads: raw strings, int values, Units values, and the BorderStyle, BorderWidth and
 * Color types, letting callers choose between free-form text and typed values.
 */
package com.bellatia.css;

import com.bellatia.css.color.Color;
import com.bellatia.css.units.Units;

public interface BorderIntf<T extends BorderIntf<T>> extends CssIntf<T> {
    /**
     * setBorder has nine overloads, one more than each of setBorderTop, setBorderRight,
     * setBorderBottom and setBorderLeft, because only it accepts a Color alone; the other eight
     * forms recur in every per-side group.
     */
    T setBorder(final String size);

    T setBorder(final String size, final String style, final String color);

    /**
     * The int overloads carry a bare number with no unit, whereas the Units and BorderWidth
     * overloads pass a typed size.
     */
    T setBorder(final int width, final BorderStyle style, final Color color);

    /**
     * Two-argument forms take a width and a Color but no BorderStyle, while the three-argument
     * forms put the style between them.
     */
    T setBorder(final int width, final Color color);

    T setBorder(final Color color);

    T setBorder(final Units size, final BorderStyle style, final Color color);

    T setBorder(final Units size, final Color color);

    T setBorder(final BorderWidth size, final BorderStyle style, final Color color);

    T setBorder(final BorderWidth size, final Color color);

    T setBorderBottom(final String size);

    T setBorderBottom(final String size, final String style, final String color);

    T setBorderBottom(final int width, final BorderStyle style, final Color color);

    T setBorderBottom(final int width, final Color color);

    T setBorderBottom(final Units size, final BorderStyle style, final Color color);

    T setBorderBottom(final Units size, final Color color);

    T setBorderBottom(final BorderWidth size, final BorderStyle style, final Color color);

    T setBorderBottom(final BorderWidth size, final Color color);

    /**
     * Per-side color and style setters each pair a raw String overload with a typed Color or
     * BorderStyle overload.
     */
    T setBorderBottomColor(final String color);

    T setBorderBottomColor(final Color color);

    /**
     * Corner radius setters take String, int or Units but never BorderWidth, which appears only in
     * the border shorthands and the width setters.
     */
    T setBorderBottomLeftRadius(final String radius);

    T setBorderBottomLeftRadius(final int radius);

    T setBorderBottomLeftRadius(final Units radius);

    T setBorderBottomRightRadius(final String radius);

    T setBorderBottomRightRadius(final int radius);

    T setBorderBottomRightRadius(final Units radius);

    T setBorderBottomStyle(final String style);

    T setBorderBottomStyle(final BorderStyle style);

    T setBorderBottomWidth(final String size);

    T setBorderBottomWidth(final BorderWidth size);

    /**
     * Per-side width setters have four overloads each: String, BorderWidth, int and Units.
     */
    T setBorderBottomWidth(final int width);

    T setBorderBottomWidth(final Units size);

    T setBorderColor(final String color);

    T setBorderColor(final Color color);

    /**
     * Four-value forms list sides in the order top, right, bottom, left, the same order the
     * setBorderWidth four-value forms use.
     */
    T setBorderColor(final String top, final String right, final String bottom, final String left);

    T setBorderColor(final Color top, final Color right, final Color bottom, final Color left);

    T setBorderImage(final String source);

    /**
     * The five-string form takes, through its parameters, the same source, slice, width, outset
     * and repeat values that setBorderImageSource, setBorderImageSlice, setBorderImageWidth,
     * setBorderImageOutset and setBorderImageRepeat take one at a time; every border-image setter
     * takes only strings.
     */
    T setBorderImage(final String source, final String slice, final String width, final String outset, final String repeat);

    T setBorderImageOutset(final String outset);

    T setBorderImageRepeat(final String repeat);

    T setBorderImageSlice(final String slice);

    T setBorderImageSource(final String source);

    T setBorderImageWidth(final String width);

    T setBorderLeft(final String size);

    T setBorderLeft(final String size, final String style, final String color);

    T setBorderLeft(final int width, final BorderStyle style, final Color color);

    T setBorderLeft(final int width, final Color color);

    T setBorderLeft(final Units size, final BorderStyle style, final Color color);

    T setBorderLeft(final Units size, final Color color);

    T setBorderLeft(final BorderWidth size, final BorderStyle style, final Color color);

    T setBorderLeft(final BorderWidth size, final Color color);

    T setBorderLeftColor(final String color);

    T setBorderLeftColor(final Color color);

    T setBorderLeftStyle(final String style);

    T setBorderLeftStyle(final BorderStyle style);

    T setBorderLeftWidth(final String size);

    T setBorderLeftWidth(final BorderWidth size);

    T setBorderLeftWidth(final int width);

    T setBorderLeftWidth(final Units size);

    T setBorderRadius(final String radius);

    T setBorderRadius(final int radius);

    T setBorderRadius(final Units radius);

    /**
     * Corners are given as topLeft, topRight, bottomRight, bottomLeft, going clockwise from the
     * top left, and each of the three overloads takes all four corners in one type.
     */
    T setBorderRadius(final String topLeft, final String topRight, final String bottomRight, final String bottomLeft);

    T setBorderRadius(final int topLeft, final int topRight, final int bottomRight, final int bottomLeft);

    T setBorderRadius(final Units topLeft, final Units topRight, final Units bottomRight, final Units bottomLeft);

    T setBorderRight(final String size);

    T setBorderRight(final String size, final String style, final String color);

    T setBorderRight(final int width, final BorderStyle style, final Color color);

    T setBorderRight(final int width, final Color color);

    T setBorderRight(final Units size, final BorderStyle style, final Color color);

    T setBorderRight(final Units size, final Color color);

    T setBorderRight(final BorderWidth size, final BorderStyle style, final Color color);

    T setBorderRight(final BorderWidth size, final Color color);

    T setBorderRightColor(final String color);

    T setBorderRightColor(final Color color);

    T setBorderRightStyle(final String style);

    T setBorderRightStyle(final BorderStyle style);

    T setBorderRightWidth(final String size);

    T setBorderRightWidth(final BorderWidth size);

    T setBorderRightWidth(final int width);

    T setBorderRightWidth(final Units size);

    T setBorderStyle(final String style);

    /**
     * setBorderStyle has no four-value form, unlike setBorderColor, setBorderWidth and
     * setBorderRadius.
     */
    T setBorderStyle(final BorderStyle style);

    T setBorderTop(final String size);

    T setBorderTop(final String size, final String style, final String color);

    T setBorderTop(final int width, final BorderStyle style, final Color color);

    T setBorderTop(final int width, final Color color);

    T setBorderTop(final Units size, final BorderStyle style, final Color color);

    T setBorderTop(final Units size, final Color color);

    T setBorderTop(final BorderWidth size, final BorderStyle style, final Color color);

    T setBorderTop(final BorderWidth size, final Color color);

    T setBorderTopColor(final String color);

    T setBorderTopColor(final Color color);

    T setBorderTopLeftRadius(final String radius);

    T setBorderTopLeftRadius(final int radius);

    T setBorderTopLeftRadius(final Units radius);

    T setBorderTopRightRadius(final String radius);

    T setBorderTopRightRadius(final int radius);

    T setBorderTopRightRadius(final Units radius);

    T setBorderTopStyle(final String style);

    T setBorderTopStyle(final BorderStyle style);

    T setBorderTopWidth(final String size);

    T setBorderTopWidth(final BorderWidth size);

    T setBorderTopWidth(final int width);

    T setBorderTopWidth(final Units size);

    T setBorderWidth(final String size);

    T setBorderWidth(final BorderWidth size);

    T setBorderWidth(final int width);

    T setBorderWidth(final Units size);

    T setBorderWidth(final String top, final String right, final String bottom, final String left);

    T setBorderWidth(final int top, final int right, final int bottom, final int left);

    T setBorderWidth(final Units top, final Units right, final Units bottom, final Units left);

    /**
     * Shadow setters take the horizontal and vertical offsets, blur and spread in that order,
     * followed by the color; the int and Units forms require a Color object while the five-string
     * form takes the color as text.
     */
    T setBoxShadow(final String shadow);

    T setBoxShadow(final String offsetX, final String offsetY, final String blur, final String spread, final String color);

    T setBoxShadow(final int offsetX, final int offsetY, final int blur, final int spread, final Color color);

    T setBoxShadow(final Units offsetX, final Units offsetY, final Units blur, final Units spread, final Color color);
}
