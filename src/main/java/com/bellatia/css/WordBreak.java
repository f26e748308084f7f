package com.bellatia.css;

/**
 * Each constant maps to a CSS word-break keyword. toString returns the keyword, so a constant can
 * be concatenated straight into a declaration; BREAK_ALL gives "break-all".
 */
public enum WordBreak {
    NORMAL("normal"),
    BREAK_ALL("break-all"),
    KEEP_ALL("keep-all"),
    BREAK_WORD("break-word"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private WordBreak(String value) {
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
