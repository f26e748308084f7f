package com.bellatia.css;

/**
 * Each constant maps to a CSS page-break-before keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration.
 */
public enum PageBreakBefore {
    AUTO("auto"),
    ALWAYS("always"),
    AVOID("avoid"),
    LEFT("left"),
    RIGHT("right"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private PageBreakBefore(String value) {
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
