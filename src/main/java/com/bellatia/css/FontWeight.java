package com.bellatia.css;

/**
 * Each constant maps to a CSS font-weight keyword. toString returns the keyword, so a constant
 * can be concatenated straight into a declaration.
 */
public enum FontWeight {
    NORMAL("normal"),
    BOLD("bold"),
    BOLDER("bolder"),
    LIGHTER("lighter"),
    W100("100"),
    W200("200"),
    W300("300"),
    W400("400"),
    W500("500"),
    W600("600"),
    W700("700"),
    W800("800"),
    W900("900"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private FontWeight(String value) {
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
