package com.bellatia.css;

/**
 * Each constant maps to a CSS box-sizing keyword. toString returns the keyword, so a constant can
 * be concatenated straight into a declaration; CONTENT_BOX gives "content-box".
 */
public enum BoxSizing {
    CONTENT_BOX("content-box"),
    BORDER_BOX("border-box"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private BoxSizing(String value) {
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
