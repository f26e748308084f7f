package com.bellatia.css;

public enum UserSelect {

    AUTO("auto"), // The browser determines what can be selected
    NONE("none"), // The user cannot select any text
    TEXT("text"), // Only text can be selected
    ALL("all"), // The whole/all text will be automatically selected
    CONTAIN("contain"), // Either the whole/all text, or nothing, gets selected

    /**
     * These are CSS-wide keywords valid for any property, unlike the five user-select values
     * above.
     */
    INITIAL("initial"),
    INHERIT("inherit"),
    UNSET("unset"),
    REVERT("revert"),
    REVERT_LAYER("revert-layer")
    ;
    
    private String value;
    
    UserSelect(String p_value) {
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
