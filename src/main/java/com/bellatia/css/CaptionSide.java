package com.bellatia.css;

/**
 * Each constant maps to a CSS caption-side keyword. toString returns the keyword, so a constant
 * can be concatenated straight into a declaration.
 */
public enum CaptionSide {
    TOP("top"),
    BOTTOM("bottom"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private CaptionSide(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return getValue();
    }
}
