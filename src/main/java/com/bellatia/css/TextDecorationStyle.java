package com.bellatia.css;

/**
 * Each constant maps to a CSS text-decoration-style keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration.
 */
public enum TextDecorationStyle {
    SOLID("solid"),
    DOUBLE("double"),
    DOTTED("dotted"),
    DASHED("dashed"),
    WAVY("wavy"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private TextDecorationStyle(String value) {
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
