/*
 * Builds a CSS filter value by recording filter functions in call order and rendering them
 * space-separated. Each method stores one function's argument text and returns this, so calls
 * chain.
 */
package com.bellatia.css;

import com.bellatia.css.color.Color;
import com.bellatia.css.units.Px;
import com.bellatia.css.units.Units;

import java.util.LinkedHashMap;
import java.util.Map;

public class Filter {
    /**
     * Keys are function names; LinkedHashMap keeps first-insertion order, so calling a function
     * twice replaces its argument but leaves it at its original position.
     */
    private final LinkedHashMap<String, String> functions = new LinkedHashMap<>();

    public Filter blur(String value) {
        functions.put("blur", value);
        return this;
    }

    public Filter blur(int px) {
        return blur(new Px(px));
    }

    public Filter blur(Units units) {
        return blur(units.toString());
    }

    public Filter brightness(float value) {
        // String.valueOf keeps Java float formatting, so 1.5f becomes "1.5" and 1f becomes "1.0".
        functions.put("brightness", String.valueOf(value));
        return this;
    }

    public Filter contrast(float value) {
        functions.put("contrast", String.valueOf(value));
        return this;
    }

    public Filter dropShadow(String value) {
        functions.put("drop-shadow", value); // Full drop-shadow value, e.g. "10px 10px gray"
        return this;
    }

    public Filter dropShadow(String offsetX, String offsetY, String blurRadius, String color) {
        functions.put("drop-shadow", offsetX + " " + offsetY + " " + blurRadius + " " + color);
        return this;
    }

    public Filter dropShadow(int offsetX, int offsetY, int blurRadius, Color color) {
        // Integers get a "px" suffix, so (2, 3, 4, color) stores "2px 3px 4px " followed by the
        // color's HTML string.
        return dropShadow(offsetX + "px", offsetY + "px", blurRadius + "px", color.getHtmlString());
    }

    public Filter dropShadow(Units offsetX, Units offsetY, Units blurRadius, Color color) {
        return dropShadow(offsetX.toString(), offsetY.toString(), blurRadius.toString(), color.getHtmlString());
    }

    public Filter grayscale(float value) {
        functions.put("grayscale", String.valueOf(value));
        return this;
    }

    public Filter hueRotate(float degrees) {
        // The float is printed by Java, so 90f becomes "90.0deg".
        functions.put("hue-rotate", degrees + "deg");
        return this;
    }
    
    public Filter hueRotate(String value) {
        functions.put("hue-rotate", value);
        return this;
    }

    public Filter invert(float value) {
        functions.put("invert", String.valueOf(value));
        return this;
    }

    public Filter opacity(float value) {
        functions.put("opacity", String.valueOf(value));
        return this;
    }

    public Filter saturate(float value) {
        functions.put("saturate", String.valueOf(value));
        return this;
    }

    public Filter sepia(float value) {
        functions.put("sepia", String.valueOf(value));
        return this;
    }

    @Override
    public String toString() {
        // With no functions the value is the CSS keyword "none" instead of an empty string.
        if (functions.isEmpty()) return "none";
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : functions.entrySet()) {
            // A space goes before every entry but the first; blur("2px") then brightness(1.5f)
            // renders "blur(2px) brightness(1.5)".
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(entry.getKey()).append("(").append(entry.getValue()).append(")");
        }
        return sb.toString();
    }
}
