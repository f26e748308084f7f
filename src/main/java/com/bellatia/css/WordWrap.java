package com.bellatia.css;

/**
 * Each constant maps to a CSS word-wrap keyword. toString returns the keyword, so a constant can
 * be concatenated straight into a declaration; BREAK_WORD gives "break-word".
 */
public enum WordWrap {
    NORMAL("normal"),
    BREAK_WORD("break-word"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private WordWrap(String value) {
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
