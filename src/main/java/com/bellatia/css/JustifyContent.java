package com.bellatia.css;

/**
 * Each constant maps to a CSS justify-content keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration; FLEX_START gives "flex-start".
 */
public enum JustifyContent {
    FLEX_START("flex-start"),
    FLEX_END("flex-end"),
    CENTER("center"),
    SPACE_BETWEEN("space-between"),
    SPACE_AROUND("space-around"),
    SPACE_EVENLY("space-evenly"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private JustifyContent(String value) {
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
