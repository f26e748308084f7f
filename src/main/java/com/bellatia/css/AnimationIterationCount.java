package com.bellatia.css;

/**
 * Each constant maps to a CSS animation-iteration-count keyword. toString returns the keyword, so
 * a constant can be concatenated straight into a declaration.
 */
public enum AnimationIterationCount {
    INFINITE("infinite"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private AnimationIterationCount(String value) {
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
