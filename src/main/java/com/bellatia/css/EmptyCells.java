package com.bellatia.css;

/**
 * Each constant maps to a CSS empty-cells keyword. toString returns the keyword, so a constant
 * can be concatenated straight into a declaration.
 */
public enum EmptyCells {
    SHOW("show"),
    HIDE("hide"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private EmptyCells(String value) {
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
