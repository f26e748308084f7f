/*
 * Stores a float length and prints it with an "mm" suffix, so 10 prints as "10.0mm".
 */
package com.bellatia.css.units;

public class Mm extends Units {
    private float value = 0;

    public Mm (float value) {
        this.value = value;
    }

    @Override
    public String sizeToString() {
        return (Float.toString(value) + "mm") ;
    }
}
