package com.bellatia.css;

/**
 * Each constant maps to a CSS animation-fill-mode keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration.
 */
public enum AnimationFillMode {
    NONE("none"),
    FORWARDS("forwards"),
    BACKWARDS("backwards"),
    BOTH("both"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private AnimationFillMode(String value) {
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
