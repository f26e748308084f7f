package com.bellatia.css;

/**
 * Each constant maps to a CSS font-stretch keyword. toString returns the keyword, so a constant
 * can be concatenated straight into a declaration; ULTRA_CONDENSED gives "ultra-condensed".
 */
public enum FontStretch {
    ULTRA_CONDENSED("ultra-condensed"),
    EXTRA_CONDENSED("extra-condensed"),
    CONDENSED("condensed"),
    SEMI_CONDENSED("semi-condensed"),
    NORMAL("normal"),
    SEMI_EXPANDED("semi-expanded"),
    EXPANDED("expanded"),
    EXTRA_EXPANDED("extra-expanded"),
    ULTRA_EXPANDED("ultra-expanded"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private FontStretch(String value) {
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
