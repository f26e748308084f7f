package com.bellatia.css;

/**
 * Each constant maps to a CSS page-break-inside keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration.
 */
public enum PageBreakInside {
    AUTO("auto"),
    AVOID("avoid"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private PageBreakInside(String value) {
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
