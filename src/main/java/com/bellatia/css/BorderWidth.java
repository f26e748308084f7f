package com.bellatia.css;

/**
 * Each constant maps to a CSS border-width keyword. toString returns the keyword, so a constant
 * can be concatenated straight into a declaration.
 */
public enum BorderWidth {
    MEDIUM("medium"),
    THIN("thin"),
    THICK("thick"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private BorderWidth(String value) {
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
