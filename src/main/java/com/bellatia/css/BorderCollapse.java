package com.bellatia.css;

/**
 * Each constant maps to a CSS border-collapse keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration.
 */
public enum BorderCollapse {
    SEPARATE("separate"),
    COLLAPSE("collapse"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private BorderCollapse(String value) {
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
