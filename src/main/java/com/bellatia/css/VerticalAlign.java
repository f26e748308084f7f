package com.bellatia.css;

/**
 * Each constant maps to a CSS vertical-align keyword. toString returns the keyword, so a constant
 * can be concatenated straight into a declaration; TEXT_TOP gives "text-top".
 */
public enum VerticalAlign {
    BASELINE("baseline"),
    SUB("sub"),
    SUPER("super"),
    TOP("top"),
    TEXT_TOP("text-top"),
    MIDDLE("middle"),
    TEXT_BOTTOM("text-bottom"),
    BOTTOM("bottom"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private VerticalAlign(String value) {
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
