package com.bellatia.css;

/**
 * Each constant maps to a CSS flex-wrap keyword. toString returns the keyword, so a constant can
 * be concatenated straight into a declaration; WRAP_REVERSE gives "wrap-reverse".
 */
public enum FlexWrap {
    NOWRAP("nowrap"),
    WRAP("wrap"),
    WRAP_REVERSE("wrap-reverse"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private FlexWrap(String value) {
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
