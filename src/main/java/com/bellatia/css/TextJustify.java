package com.bellatia.css;

/**
 * CSS text-justify keywords. toString returns the hyphenated keyword, so INTER_WORD prints as
 * inter-word.
 */
public enum TextJustify {
    INITIAL("initial"), // Sets this property to its default value
    INHERIT("inherit"), // Inherits this property from its parent element
    AUTO("auto"), // The browser determines the justification algorithm
    NONE("none"), // Justification is disabled
    INTER_WORD("inter-word"), // Increases/decreases the space between words
    INTER_IDEOGRAPH("inter-ideograph"), // Increases/decreases the space between words for ideograph text
    INTER_CLUSTER("inter-cluster"), // Increases/decreases the space between characters
    DISTRIBUTE("distribute"), // Works like inter-cluster, but is more compact
    KASHIDA("kashida"), // Stretches the characters (used for Arabic text)
    TRIM("trim") // Trims white-space for justification
    ;

    /**
     * Holds the exact text emitted, so changing it changes the generated CSS everywhere the
     * constant is used.
     */
    private String value;
    
    TextJustify(String p_value) {
        value = p_value;
    }

    public String getValue() {
        return value;
    }
    
    @Override
    public String toString() {
        return getValue();
    }
    
}
