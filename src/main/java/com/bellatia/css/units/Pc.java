/*
 * Stores a float length and prints it with a "pc" suffix, so 2 prints as "2.0pc".
 */
package com.bellatia.css.units;

public class Pc extends Units {
    private float value = 0;

    public Pc (float value) {
        this.value = value;
    }

    @Override
    public String sizeToString() {
        return (Float.toString(value) + "pc") ;
    }
}
