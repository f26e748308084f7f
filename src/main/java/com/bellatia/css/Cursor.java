/*
 * Enumerates CSS cursor keywords, each constant holding the exact text written into a stylesheet.
 */
package com.bellatia.css;

public enum Cursor {
    ALIAS("alias"),
    ALL_SCROLL("all-scroll"),
    AUTO("auto"),
    CELL("cell"),
    CONTEXT_MENU("context-menu"),
    COL_RESIZE("col-resize"),
    COPY("copy"),
    CROSSHAIR("crosshair"),
    DEFAULT("default"),
    E_RESIZE("e-resize"),
    EW_RESIZE("ew-resize"),
    GRAB("grab"),
    GRABBING("grabbing"),
    HELP("help"),
    MOVE("move"),
    N_RESIZE("n-resize"),
    NE_RESIZE("ne-resize"),
    NESW_RESIZE("nesw-resize"),
    NS_RESIZE("ns-resize"),
    NW_RESIZE("nw-resize"),
    NWSE_RESIZE("nwse-resize"),
    NO_DROP("no-drop"),
    NONE("none"),
    NOT_ALLOWED("not-allowed"),
    POINTER("pointer"),
    PROGRESS("progress"),
    ROW_RESIZE("row-resize"),
    S_RESIZE("s-resize"),
    SE_RESIZE("se-resize"),
    SW_RESIZE("sw-resize"),
    TEXT("text"),
    VERTICAL_TEXT("vertical-text"),
    W_RESIZE("w-resize"),
    WAIT("wait"),
    ZOOM_IN("zoom-in"),
    ZOOM_OUT("zoom-out"),
    INITIAL("initial"),
    INHERIT("inherit");

    /**
     * CSS text for the constant; underscores in names become hyphens here, so NOT_ALLOWED holds
     * "not-allowed".
     */
    private String value;

    private Cursor(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Returns the CSS keyword rather than the constant name, so string concatenation writes valid
     * CSS such as "zoom-in" instead of "ZOOM_IN".
     */
    @Override
    public String toString() {
        return getValue();
    }
}
