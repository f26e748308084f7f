package com.bellatia.css;

/**
 * Each constant maps to a CSS resize keyword. toString returns the keyword, so a constant can be
 * concatenated straight into a declaration.
 */
public enum Resize {
    NONE("none"),
    BOTH("both"),
    HORIZONTAL("horizontal"),
    VERTICAL("vertical"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private Resize(String value) {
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
