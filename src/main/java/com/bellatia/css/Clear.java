package com.bellatia.css;

/**
 * Each constant maps to a CSS clear keyword. toString returns the keyword, so a constant can be
 * concatenated straight into a declaration.
 */
public enum Clear {
    NONE("none"),
    LEFT("left"),
    RIGHT("right"),
    BOTH("both"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private Clear(String value) {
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
