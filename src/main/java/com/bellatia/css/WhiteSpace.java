package com.bellatia.css;

/**
 * Each constant maps to a CSS white-space keyword. toString returns the keyword, so a constant
 * can be concatenated straight into a declaration; PRE_LINE gives "pre-line".
 */
public enum WhiteSpace {
    NORMAL("normal"),
    NOWRAP("nowrap"),
    PRE("pre"),
    PRE_LINE("pre-line"),
    PRE_WRAP("pre-wrap"),
    BREAK_SPACES("break-spaces"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private WhiteSpace(String value) {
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
