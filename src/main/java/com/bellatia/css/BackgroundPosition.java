package com.bellatia.css;

/**
 * Each constant maps to a CSS background-position keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration; LEFT_TOP gives "left top".
 */
public enum BackgroundPosition {
    LEFT_TOP("left top"),
    LEFT_CENTER("left center"),
    LEFT_BOTTOM("left bottom"),
    RIGHT_TOP("right top"),
    RIGHT_CENTER("right center"),
    RIGHT_BOTTOM("right bottom"),
    CENTER_TOP("center top"),
    CENTER_CENTER("center center"),
    CENTER_BOTTOM("center bottom"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private BackgroundPosition(String value) {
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
