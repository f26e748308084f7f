/*
 * Stores a float length and prints it with an "in" suffix, so 1 prints as "1.0in".
 */
package com.bellatia.css.units;

public class In extends Units {
    private float value = 0;

    public In (float value) {
        this.value = value;
    }

    @Override
    public String sizeToString() {
        return (Float.toString(value) + "in") ;
    }
}
