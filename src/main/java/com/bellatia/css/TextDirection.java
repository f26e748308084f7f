package com.bellatia.css;

/**
 * Each constant maps to a text direction keyword, for the CSS direction property or the HTML dir
 * attribute. toString returns the keyword, so RTL gives "rtl". AUTO applies to the dir attribute
 * only.
 */
public enum TextDirection {
    LTR("ltr"),
    RTL("rtl"),
    AUTO("auto"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private TextDirection(String value) {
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
