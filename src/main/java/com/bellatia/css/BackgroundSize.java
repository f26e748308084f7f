package com.bellatia.css;

/**
 * Each constant maps to a CSS background-size keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration.
 */
public enum BackgroundSize {
    AUTO("auto"),
    COVER("cover"),
    CONTAIN("contain"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private BackgroundSize(String value) {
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
