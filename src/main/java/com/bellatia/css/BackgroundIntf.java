/*
 * Fluent setter contract for CSS background properties, each returning T so calls chain on the
 * implementing type. Every property accepts a raw String; most also take a typed form such as an
 * enum, a Color or Units.
 */
package com.bellatia.css;

import com.bellatia.css.color.Color;
import com.bellatia.css.units.Units;

public interface BackgroundIntf<T extends BackgroundIntf<T>> extends CssIntf<T> {
    public T setBackground(String background);

    /**
     * The shorthand can also be given just a Color.
     */
    public T setBackground(Color color);

    public T setBackgroundAttachment(String backgroundAttachment);

    public T setBackgroundAttachment(BackgroundAttachment backgroundAttachment);

    public T setBackgroundBlendMode(String backgroundBlendMode);

    public T setBackgroundBlendMode(BackgroundBlendMode backgroundBlendMode);

    public T setBackgroundColor(String backgroundColor);

    public T setBackgroundColor(Color backgroundColor);

    /**
     * Colour can be set three ways: a raw string, a Color object, or the BackgroundColor type.
     */
    public T setBackgroundColor(BackgroundColor backgroundColor);

    public T setBackgroundImage(String backgroundImage);

    public T setBackgroundPosition(String backgroundPosition);

    public T setBackgroundPosition(BackgroundPosition backgroundPosition);

    /**
     * Position, like size further down, also comes as a horizontal/vertical pair given as strings,
     * plain ints or Units values.
     */
    public T setBackgroundPosition(String horizontal, String vertical);

    public T setBackgroundPosition(int horizontal, int vertical);

    public T setBackgroundPosition(Units horizontal, Units vertical);

    public T setBackgroundRepeat(String backgroundRepeat);

    public T setBackgroundRepeat(BackgroundRepeat backgroundRepeat);

    public T setBackgroundClip(String backgroundClip);

    public T setBackgroundClip(BackgroundClip backgroundClip);

    public T setBackgroundOrigin(String backgroundOrigin);

    public T setBackgroundOrigin(BackgroundOrigin backgroundOrigin);

    public T setBackgroundSize(String backgroundSize);

    public T setBackgroundSize(BackgroundSize backgroundSize);

    public T setBackgroundSize(String horizontal, String vertical);

    public T setBackgroundSize(int horizontal, int vertical);

    public T setBackgroundSize(Units horizontal, Units vertical);
}
