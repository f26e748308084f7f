/*
 * Stores a float length and prints it with a "vh" suffix, so 50 prints as "50.0vh".
 */
package com.bellatia.css.units;

public class Vh extends Units {
    private float value = 0;

    public Vh (float value) {
        this.value = value;
    }

    @Override
    public String sizeToString() {
        return (Float.toString(value) + "vh") ;
    }
}
