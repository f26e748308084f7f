/*
 * Stores a float length and prints it with a "rem" suffix, so 1 prints as "1.0rem".
 */
package com.bellatia.css.units;

public class Rem extends Units {
    private float value = 0;

    public Rem (float value) {
        this.value = value;
    }

    @Override
    public String sizeToString() {
        return (Float.toString(value) + "rem") ;
    }
}
