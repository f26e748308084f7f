/*
 * Stores a float length and prints it with a "vmax" suffix, so 5 prints as "5.0vmax".
 */
package com.bellatia.css.units;

public class Vmax extends Units {
    private float value = 0;

    public Vmax (float value) {
        this.value = value;
    }

    @Override
    public String sizeToString() {
        return (Float.toString(value) + "vmax") ;
    }
}
