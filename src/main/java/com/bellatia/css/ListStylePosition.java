package com.bellatia.css;

/**
 * Each constant maps to a CSS list-style-position keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration.
 */
public enum ListStylePosition {
    INSIDE("inside"),
    OUTSIDE("outside"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private ListStylePosition(String value) {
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
