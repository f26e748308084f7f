package com.bellatia.css;

/**
 * Each constant maps to a CSS border-style keyword. toString returns the keyword, so a constant
 * can be concatenated straight into a declaration.
 */
public enum BorderStyle {
    NONE("none"),
    HIDDEN("hidden"),
    DOTTED("dotted"),
    DASHED("dashed"),
    SOLID("solid"),
    DOUBLE("double"),
    GROOVE("groove"),
    RIDGE("ridge"),
    INSET("inset"),
    OUTSET("outset"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private BorderStyle(String value) {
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
