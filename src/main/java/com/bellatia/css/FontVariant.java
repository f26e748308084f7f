package com.bellatia.css;

/**
 * Each constant maps to a CSS font-variant keyword. toString returns the keyword, so a constant
 * can be concatenated straight into a declaration; SMALL_CAPS gives "small-caps".
 */
public enum FontVariant {
    NORMAL("normal"),
    SMALL_CAPS("small-caps"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private FontVariant(String value) {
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
