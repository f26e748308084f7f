package com.bellatia.css;

/**
 * Each constant maps to a CSS transform-style keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration; PRESERVE_3D gives "preserve-3d".
 */
public enum TransformStyle {
    FLAT("flat"),
    PRESERVE_3D("preserve-3d"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private TransformStyle(String value) {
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
