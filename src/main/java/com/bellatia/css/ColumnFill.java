package com.bellatia.css;

/**
 * Each constant maps to a CSS column-fill keyword. toString returns the keyword, so a constant
 * can be concatenated straight into a declaration.
 */
public enum ColumnFill {
    BALANCE("balance"),
    AUTO("auto"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private ColumnFill(String value) {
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
