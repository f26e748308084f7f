package com.bellatia.css;

/**
 * toString returns the CSS keyword, so concatenation writes it directly: MATCH_PARENT becomes
 * match-parent, not the constant name.
 */
public enum TextAlign {
    
    INITIAL("initial"), // sets this property to its default value
    INHERIT("inherit"), // Inherits this property from its parent element
    LEFT("left"), // Lines line up to the left
    CENTER("center"), // Lines are centered
    RIGHT("right"), // Lines line up to the right
    JUSTIFY("justify"), // Lines are stretched so that each line has equal width
    START("start"), // Default, line up on the left side if text dir is LTR; Line up on the right side if text dir is RTL
    END("end"), // Line up on the left side if text dir is RTL; Line up on the right side if text dir is LTR
    MATCH_PARENT("match-parent"), // Inherits the value of the parent element but translates the values of inherit, start and end
    UNSET("unset"), // Resets a property to its original value if it has one, or its inherited value if it does not
    REVERT("revert"), // Resets a property to the user agent’s default value
    REVERT_LAYER("revert-layer"); // Resets property value to what was established in the previous cascade layer
    
    /**
     * Assigned only in the constructor, so each constant's keyword is fixed where it is declared.
     */
    private String value;
    
    TextAlign(String p_value) {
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
