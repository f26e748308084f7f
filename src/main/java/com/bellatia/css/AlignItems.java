package com.bellatia.css;

/**
 * Each constant maps to a CSS align-items keyword. toString returns the keyword, so a constant
 * can be concatenated straight into a declaration; FLEX_START gives "flex-start".
 */
public enum AlignItems {
    STRETCH("stretch"),
    CENTER("center"),
    FLEX_START("flex-start"),
    FLEX_END("flex-end"),
    BASELINE("baseline"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private AlignItems(String value) {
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
