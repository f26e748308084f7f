/*
 * Stores a float length and prints it with a "cm" suffix, so 1.5 prints as "1.5cm".
 */
package com.bellatia.css.units;

public class Cm extends Units {
    private float value = 0;

    public Cm (float value) {
        this.value = value;
    }

    @Override
    public String sizeToString() {
        return (Float.toString(value) + "cm") ;
    }
}
