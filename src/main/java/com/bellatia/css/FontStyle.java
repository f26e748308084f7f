package com.bellatia.css;

/**
 * Each constant maps to a CSS font-style keyword. toString returns the keyword, so a constant can
 * be concatenated straight into a declaration.
 */
public enum FontStyle {
    NORMAL("normal"),
    ITALIC("italic"),
    OBLIQUE("oblique"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private FontStyle(String value) {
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
