package com.bellatia.css.units;

/**
 * Abstract class for unit types. Unit types need to
 * extend this abstract class.
 */
public abstract class Units {

    /**
     * Converts the size as a string. The inheriting class needs
     * to implement this method to return its own unit string.
     * @return unit size as a string.
     */
    public abstract String sizeToString() ;

    /**
     * Converts the object to a string by delegating to
     * the sizeToString() method.
     */
    @Override
    public String toString() {
        // Subclasses only implement sizeToString; string concatenation of any Units then yields
        // its CSS text, e.g. "1.5em".
        return sizeToString() ;
    }
}
