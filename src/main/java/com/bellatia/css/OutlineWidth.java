package com.bellatia.css;

/**
 * Each constant maps to a CSS outline-width keyword. toString returns the keyword, so a constant
 * can be concatenated straight into a declaration.
 */
public enum OutlineWidth {
    MEDIUM("medium"),
    THIN("thin"),
    THICK("thick"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private OutlineWidth(String value) {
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
