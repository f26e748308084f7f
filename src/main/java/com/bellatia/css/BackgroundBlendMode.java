package com.bellatia.css;

/**
 * Each constant maps to a CSS background-blend-mode keyword. toString returns the keyword, so a
 * constant can be concatenated straight into a declaration; COLOR_DODGE gives "color-dodge".
 */
public enum BackgroundBlendMode {
    NORMAL("normal"),
    MULTIPLY("multiply"),
    SCREEN("screen"),
    OVERLAY("overlay"),
    DARKEN("darken"),
    LIGHTEN("lighten"),
    COLOR_DODGE("color-dodge"),
    COLOR_BURN("color-burn"),
    HARD_LIGHT("hard-light"),
    SOFT_LIGHT("soft-light"),
    DIFFERENCE("difference"),
    EXCLUSION("exclusion"),
    HUE("hue"),
    SATURATION("saturation"),
    COLOR("color"),
    LUMINOSITY("luminosity"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private BackgroundBlendMode(String value) {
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
