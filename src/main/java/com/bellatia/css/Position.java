package com.bellatia.css;

/**
 * Each constant maps to a CSS position keyword. toString returns the keyword, so a constant can
 * be concatenated straight into a declaration.
 */
public enum Position {
    STATIC("static"),
    ABSOLUTE("absolute"),
    FIXED("fixed"),
    RELATIVE("relative"),
    STICKY("sticky"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private Position(String value) {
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
