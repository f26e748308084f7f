package com.bellatia.css.units;

/**
 * The em class contains the value of the property
 * with "em" unit appended at the end when calling
 * sizeToString().
 */
public class Em extends Units {
    private float value = 0;

    public Em (float value) {
        this.value = value;
    }

    @Override
    public String sizeToString() {
        // Float.toString keeps a decimal point, so 1 renders "1.0em", never "1em".
        return (Float.toString(value) + "em") ;
    }
}
