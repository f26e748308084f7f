package com.bellatia.css.color;

/**
 * Hsb is a color base type that models the HSB (Hue/ Saturation/ Brightness) color space
 */
public class Hsb {

    public int h = 0;
    public int s = 0;
    public int b = 0;

    public Hsb() {
    }

    /**
     * Out-of-range input is clamped, not rejected: hue to 0..360, saturation and brightness to
     * 0..100.
     */
    public Hsb(int h, int s, int b) {
        // range checks
        if (h > 360) h = 360;
        if (s > 100) s = 100;
        if (b > 100) b = 100;
        if (h < 0) h = 0;
        if (s < 0) s = 0;
        if (b < 0) b = 0;
        // set value
        this.h = h;
        this.s = s;
        this.b = b;

    }

    /**
     * Goes through the clamping constructor, so source fields set out of range are clamped in the
     * copy.
     */
    public Hsb(Hsb hsb) {
        this(hsb.h, hsb.s, hsb.b);
    }

    @Override
    public String toString() {
        return "[" + h +
            ", " + s +
            ", " + b +
            "]";
    }
}
