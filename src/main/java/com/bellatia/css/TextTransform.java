package com.bellatia.css;

/**
 * Each constant maps to a CSS text-transform keyword. toString returns the keyword, so a constant
 * can be concatenated straight into a declaration.
 */
public enum TextTransform {
    NONE("none"),
    CAPITALIZE("capitalize"),
    UPPERCASE("uppercase"),
    LOWERCASE("lowercase"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private TextTransform(String value) {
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
