package com.bellatia.css;

/**
 * Each constant maps to a CSS flex-direction keyword. toString returns the keyword, so a constant
 * can be concatenated straight into a declaration; ROW_REVERSE gives "row-reverse".
 */
public enum FlexDirection {
    ROW("row"),
    ROW_REVERSE("row-reverse"),
    COLUMN("column"),
    COLUMN_REVERSE("column-reverse"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private FlexDirection(String value) {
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
