package com.bellatia.css;

/**
 * Each constant maps to a CSS unicode-bidi keyword. toString returns the keyword, so a constant
 * can be concatenated straight into a declaration; BIDI_OVERRIDE gives "bidi-override".
 */
public enum UnicodeBidi {
    NORMAL("normal"),
    EMBED("embed"),
    BIDI_OVERRIDE("bidi-override"),
    ISOLATE("isolate"),
    ISOLATE_OVERRIDE("isolate-override"),
    PLAINTEXT("plaintext"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private UnicodeBidi(String value) {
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
