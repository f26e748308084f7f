package com.bellatia.css;

/**
 * Each constant maps to a CSS column-rule-width keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration.
 */
public enum ColumnRuleWidth {
    MEDIUM("medium"),
    THIN("thin"),
    THICK("thick"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private ColumnRuleWidth(String value) {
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
