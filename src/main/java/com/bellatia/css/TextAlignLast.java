package com.bellatia.css;

/**
 * Keywords for text-align-last. toString gives the keyword, so START prints as start.
 */
public enum TextAlignLast {
    
    INITIAL("initial"), // Sets this property to its default value
    INHERIT("inherit"), // Inherits this property from its parent element
    AUTO("auto"), // Aligns the last line according to 'text-align' ('start' if 'text-align' is 'justify')
    LEFT("left"), // Aligns the last line to the left
    CENTER("center"), // Aligns the last line to the center
    RIGHT("right"), // Aligns the last line to the right
    JUSTIFY("justify"), // Justifies the last line like the other lines
    START("start"), // Aligns the last line to the left (if 'direction' is 'ltr') or to the right (if 'direction' is 'rtl')
    END("end")   // Aligns the last line to the right (if 'direction' is 'ltr') or to the left (if 'direction' is 'rtl')
    ;

    private String value;
    
    TextAlignLast(String p_value) {
        value = p_value;
    }

    /**
     * Returns the same text as toString, and either yields the CSS to emit.
     */
    public String getValue() {
        return value;
    }
    
    @Override
    public String toString() {
        return getValue();
    }
    
}
