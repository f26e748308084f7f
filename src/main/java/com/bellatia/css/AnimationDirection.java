package com.bellatia.css;

/**
 * Each constant maps to a CSS animation-direction keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration; ALTERNATE_REVERSE gives "alternate-
 * reverse".
 */
public enum AnimationDirection {
    NORMAL("normal"),
    REVERSE("reverse"),
    ALTERNATE("alternate"),
    ALTERNATE_REVERSE("alternate-reverse"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private AnimationDirection(String value) {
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
