package com.bellatia.css;

/**
 * Each constant maps to a CSS float keyword. toString returns the keyword, so a constant can be
 * concatenated straight into a declaration.
 */
public enum Float {
    NONE("none"),
    LEFT("left"),
    RIGHT("right"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private Float(String value) {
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
