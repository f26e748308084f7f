package com.bellatia.css;

/**
 * Each constant maps to a CSS visibility keyword. toString returns the keyword, so a constant can
 * be concatenated straight into a declaration.
 */
public enum Visibility {
    VISIBLE("visible"),
    HIDDEN("hidden"),
    COLLAPSE("collapse"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private Visibility(String value) {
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
