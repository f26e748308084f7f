package com.bellatia.css;

/**
 * Each constant maps to a CSS table-layout keyword. toString returns the keyword, so a constant
 * can be concatenated straight into a declaration.
 */
public enum TableLayout {
    AUTO("auto"),
    FIXED("fixed"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private TableLayout(String value) {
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
