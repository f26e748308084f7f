/*
 * Fluent setter contract for CSS user-interface properties such as box sizing, cursor, keyboard
 * navigation, outline, resize and text overflow; each returns T so calls chain on the implementing
 * type.
 */
package com.bellatia.css;

import com.bellatia.css.color.Color;
import com.bellatia.css.units.Units;

public interface BasicUserInterfaceIntf<T extends BasicUserInterfaceIntf<T>> extends CssIntf<T> {
    public T setBoxSizing(String boxSizing);

    public T setBoxSizing(BoxSizing boxSizing);

    public T setCursor(String cursor);

    public T setCursor(Cursor cursor);

    public T setImeMode(String imeMode);

    /**
     * The nav setters take strings only, apart from the int overload of the navigation index.
     */
    public T setNavDown(String navDown);

    public T setNavIndex(String navIndex);

    public T setNavIndex(int navIndex);

    public T setNavLeft(String navLeft);

    public T setNavRight(String navRight);

    public T setNavUp(String navUp);

    public T setOutline(String outline);

    /**
     * The outline shorthand takes its parts as color, style then width, either all as strings or
     * as Color, OutlineStyle and an int or Units width.
     */
    public T setOutline(String color, String style, String width);

    public T setOutline(Color color, OutlineStyle style, int width);

    public T setOutline(Color color, OutlineStyle style, Units width);

    public T setOutlineColor(String outlineColor);

    public T setOutlineColor(Color outlineColor);

    public T setOutlineOffset(String outlineOffset);

    public T setOutlineOffset(int outlineOffset);

    public T setOutlineOffset(Units outlineOffset);

    public T setOutlineStyle(String outlineStyle);

    public T setOutlineStyle(OutlineStyle outlineStyle);

    public T setOutlineWidth(String outlineWidth);

    public T setOutlineWidth(OutlineWidth outlineWidth);

    /**
     * Outline width has four forms: a raw string, the OutlineWidth type, a plain int and Units.
     */
    public T setOutlineWidth(int outlineWidth);

    public T setOutlineWidth(Units outlineWidth);

    public T setResize(String resize);

    public T setResize(Resize resize);

    public T setTextOverflow(String textOverflow);

    public T setTextOverflow(TextOverflow textOverflow);
}
