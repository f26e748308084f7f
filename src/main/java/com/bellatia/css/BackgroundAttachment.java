package com.bellatia.css;

/**
 * Each constant maps to a CSS background-attachment keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration.
 */
public enum BackgroundAttachment {
    SCROLL("scroll"),
    FIXED("fixed"),
    LOCAL("local"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private BackgroundAttachment(String value) {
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
