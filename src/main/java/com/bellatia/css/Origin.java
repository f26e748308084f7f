package com.bellatia.css;

/**
 * Each constant maps to a CSS transform-origin keyword for one axis. toString returns the
 * keyword; an x and a y constant are joined with a space, e.g. "center center".
 */
public enum Origin {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right"),
    TOP("top"),
    BOTTOM("bottom");

    private String value;

    private Origin(String value) {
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
