/*
 * Declares color and opacity setters, each offered as a String overload and a Color or int
 * overload.
 */
package com.bellatia.css;

import com.bellatia.css.color.Color;

public interface ColorIntf<T extends ColorIntf<T>> extends CssIntf<T> {
    T setColor(final String color);

    T setColor(final Color color);

    T setOpacity(final String opacity);

    T setOpacity(final int opacity);
}
