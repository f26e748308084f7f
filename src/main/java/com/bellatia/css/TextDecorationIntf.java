/*
 * Declares chainable setters for text decoration, its color, line and style, text-shadow and
 * text-underline-position. Apart from text-shadow and text-underline-position, each property has a
 * raw-string overload and a typed overload.
 */
package com.bellatia.css;

import com.bellatia.css.color.Color;

public interface TextDecorationIntf<T extends TextDecorationIntf<T>> extends CssIntf<T> {
    T setTextDecoration(String textDecoration);
    
    T setTextDecoration(TextDecoration textDecoration);
    
    T setTextDecorationColor(String textDecorationColor);
    
    T setTextDecorationColor(Color textDecorationColor);
    
    T setTextDecorationLine(String textDecorationLine);
    
    T setTextDecorationLine(TextDecorationLine textDecorationLine);
    
    T setTextDecorationStyle(String textDecorationStyle);
    
    T setTextDecorationStyle(TextDecorationStyle textDecorationStyle);
    
    T setTextShadow(String textShadow);
    
    /**
     * The text-shadow overloads extend one another in a fixed order: the x and y offsets, then
     * blur, then color.
     */
    T setTextShadow(int x, int y);
    
    T setTextShadow(int x, int y, int blur);
    
    T setTextShadow(int x, int y, int blur, Color color);
    
    T setTextUnderlinePosition(String textUnderlinePosition);
}
