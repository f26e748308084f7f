package com.bellatia.css;

/**
 * Each constant maps to a CSS text-overflow keyword. toString returns the keyword, so a constant
 * can be concatenated straight into a declaration.
 */
public enum TextOverflow {
    CLIP("clip"),
    ELLIPSIS("ellipsis"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private TextOverflow(String value) {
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
