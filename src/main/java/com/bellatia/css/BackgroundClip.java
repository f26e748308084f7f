package com.bellatia.css;

/**
 * Each constant maps to a CSS background-clip keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration; BORDER_BOX gives "border-box".
 */
public enum BackgroundClip {
    BORDER_BOX("border-box"),
    PADDING_BOX("padding-box"),
    CONTENT_BOX("content-box"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private BackgroundClip(String value) {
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
