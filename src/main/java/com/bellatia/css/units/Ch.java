/*
 * Stores a float length and prints it with a "ch" suffix, so 2 prints as "2.0ch".
 */
package com.bellatia.css.units;

public class Ch extends Units {
    private float value = 0;

    public Ch (float value) {
        this.value = value;
    }

    @Override
    public String sizeToString() {
        return (Float.toString(value) + "ch") ;
    }
}
