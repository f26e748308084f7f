/*
 * Lists font family names, pairing each constant with the text written into CSS.
 */
package com.bellatia.css;

public enum FontFamily {
    INHERIT("inherit"),
    INITIAL("initial"),
    NONE("none"),

    /**
     * Named families keep their capitalization and spaces, and toString does not add quotes, so
     * TIMES_NEW_ROMAN renders as Times New Roman.
     */
    ARIAL("Arial"),
    ARIAL_BLACK("Arial Black"),
    CHARCOAL("Charcoal"),
    COMIC_SANS_MS("Comic Sans MS"),
    COURIER("Courier"),
    COURIER_NEW("Courier New"),
    GEORGIA("Georgia"),
    IMPACT("Impact"),
    LUCIDA_CONSOLE("Lucida Console"),
    LUCIDA_GRANDE("Lucida Grande"),
    LUCIDA_SANS_UNICODE("Lucida Sans Unicode"),
    MONACO("Monaco"),

    BOOK_ANTIQUA("Book Antiqua"),
    PALATINO("Palatino"),

    TAHOMA("Tahoma"),
    GENEVA("Geneva"),
    TIMES_NEW_ROMAN("Times New Roman"),
    TREBUCHET_MS("Trebuchet MS"),

    HELVETICA("Helvetica"),
    VERDANA("Verdana"),
    SYMBOL("Symbol"),

    MS_SANS_SERIF("MS Sans Serif"),
    MS_SERIF("MS Serif"),
    NEW_YORK("New York"),

    /**
     * Generic families, like the keywords at the top, are lowercase CSS keywords.
     */
    CURSIVE("cursive"),
    FANTASY("fantasy"),
    MONOSPACE("monospace"),
    SANS_SERIF("sans-serif"),
    SERIF("serif");

    private String value;

    private FontFamily(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the CSS text rather than the constant name.
     */
    @Override
    public String toString() {
        return getValue();
    }
}
