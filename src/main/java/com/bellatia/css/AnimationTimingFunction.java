package com.bellatia.css;

/**
 * Each constant maps to a CSS animation-timing-function keyword. toString returns the keyword, so
 * a constant can be concatenated straight into a declaration; EASE_IN gives "ease-in".
 */
public enum AnimationTimingFunction {
    LINEAR("linear"),
    EASE("ease"),
    EASE_IN("ease-in"),
    EASE_OUT("ease-out"),
    EASE_IN_OUT("ease-in-out"),
    STEP_START("step-start"),
    STEP_END("step-end"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private AnimationTimingFunction(String value) {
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
