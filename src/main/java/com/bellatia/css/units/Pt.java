/*
 * Stores a float length and prints it with a "pt" suffix, so 12 prints as "12.0pt".
 */
package com.bellatia.css.units;

public class Pt extends Units {
    private float value = 0;

    public Pt (float value) {
        this.value = value;
    }

    @Override
    public String sizeToString() {
        return (Float.toString(value) + "pt") ;
    }
}
