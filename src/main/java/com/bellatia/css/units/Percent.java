package com.bellatia.css.units;

/**
 * The percent class contains the value of the property
 * with "%" unit appended at the end when calling
 * sizeToString().
 */
public class Percent extends Units { 
    private int value = 0;

    public Percent (int value) {
        this.value = value;
    }

    @Override
    public String sizeToString() {
        // The value is an int, so there is never a fraction: 50 renders "50%".
        return (Integer.toString(value) + "%") ;
    }
}
