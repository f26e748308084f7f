package com.bellatia.css.units;

/**
 * The px class contains the value of the property
 * with "px" unit appended at the end when calling
 * sizeToString().
 */
public class Px extends Units {
    private float value = 0;

    public Px (float value) {
        this.value = value;
    }

    @Override
    public String sizeToString() {
        // Float.toString keeps a decimal point, so 10 renders "10.0px", not "10px".
        return (Float.toString(value) + "px") ;
    }
}
