package com.bellatia.css;

/**
 * Each constant maps to a CSS background-color keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration.
 */
public enum BackgroundColor {
    TRANSPARENT("transparent"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private BackgroundColor(String value) {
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
