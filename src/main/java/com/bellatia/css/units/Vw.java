/*
 * Stores a float length and prints it with a "vw" suffix, so 100 prints as "100.0vw".
 */
package com.bellatia.css.units;

public class Vw extends Units {
    private float value = 0;

    public Vw (float value) {
        this.value = value;
    }

    @Override
    public String sizeToString() {
        return (Float.toString(value) + "vw") ;
    }
}
