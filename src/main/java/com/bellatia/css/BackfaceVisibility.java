package com.bellatia.css;

/**
 * Each constant maps to a CSS backface-visibility keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration.
 */
public enum BackfaceVisibility {
    VISIBLE("visible"),
    HIDDEN("hidden"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private BackfaceVisibility(String value) {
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
