package com.bellatia.css;

/**
 * Each constant maps to a CSS background-repeat keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration; REPEAT_X gives "repeat-x".
 */
public enum BackgroundRepeat {
    REPEAT("repeat"),
    REPEAT_X("repeat-x"),
    REPEAT_Y("repeat-y"),
    NO_REPEAT("no-repeat"),
    SPACE("space"),
    ROUND("round"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private BackgroundRepeat(String value) {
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
