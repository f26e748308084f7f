package com.bellatia.css;

/**
 * Each constant maps to a CSS overflow keyword. toString returns the keyword, so a constant can
 * be concatenated straight into a declaration.
 */
public enum Overflow {
    VISIBLE("visible"),
    HIDDEN("hidden"),
    CLIP("clip"),
    SCROLL("scroll"),
    AUTO("auto"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private Overflow(String value) {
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
