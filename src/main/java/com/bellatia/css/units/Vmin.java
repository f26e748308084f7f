/*
 * Stores a float length and prints it with a "vmin" suffix, so 5 prints as "5.0vmin".
 */
package com.bellatia.css.units;

public class Vmin extends Units {
    private float value = 0;

    public Vmin (float value) {
        this.value = value;
    }

    @Override
    public String sizeToString() {
        return (Float.toString(value) + "vmin") ;
    }
}
