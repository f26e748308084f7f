package com.bellatia.css;

/**
 * Each constant maps to a CSS hanging-punctuation keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration; ALLOW_END gives "allow-end".
 */
public enum HangingPunctuation {
    NONE("none"),
    FIRST("first"),
    LAST("last"),
    ALLOW_END("allow-end"),
    FORCE_END("force-end"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private HangingPunctuation(String value) {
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
