package com.bellatia.css;

/**
 * Each constant maps to a CSS background-origin keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration; PADDING_BOX gives "padding-box".
 */
public enum BackgroundOrigin {
    PADDING_BOX("padding-box"),
    BORDER_BOX("border-box"),
    CONTENT_BOX("content-box"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private BackgroundOrigin(String value) {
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
