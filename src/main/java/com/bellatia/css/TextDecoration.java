package com.bellatia.css;

/**
 * Each constant maps to a CSS text-decoration keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration; LINE_THROUGH gives "line-through".
 */
public enum TextDecoration {
    NONE("none"),
    UNDERLINE("underline"),
    OVERLINE("overline"),
    LINE_THROUGH("line-through"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private TextDecoration(String value) {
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
