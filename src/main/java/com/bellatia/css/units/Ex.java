/*
 * Stores a float length and prints it with an "ex" suffix, so 3 prints as "3.0ex".
 */
package com.bellatia.css.units;

public class Ex extends Units {
    private float value = 0;

    public Ex (float value) {
        this.value = value;
    }

    @Override
    public String sizeToString() {
        return (Float.toString(value) + "ex") ;
    }
}
