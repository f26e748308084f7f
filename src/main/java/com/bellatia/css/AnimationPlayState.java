package com.bellatia.css;

/**
 * Each constant maps to a CSS animation-play-state keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration.
 */
public enum AnimationPlayState {
    PAUSED("paused"),
    RUNNING("running"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private AnimationPlayState(String value) {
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
