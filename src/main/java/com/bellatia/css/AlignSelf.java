package com.bellatia.css;

/**
 * Each constant maps to a CSS align-self keyword. toString returns the keyword, so a constant can
 * be concatenated straight into a declaration; FLEX_START gives "flex-start".
 */
public enum AlignSelf {
    AUTO("auto"),
    STRETCH("stretch"),
    CENTER("center"),
    FLEX_START("flex-start"),
    FLEX_END("flex-end"),
    BASELINE("baseline"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private AlignSelf(String value) {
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
