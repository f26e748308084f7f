/*
 * Builds the value of a CSS transform property by recording named transform functions and
 * rendering them as one string. Each builder method stores its argument text under a function name
 * and returns this, so calls can be chained. toString then joins the entries as name(args) in
 * insertion order. Numeric overloads turn their numbers into text before storing them: ints go
 * through Px, and floats get a "deg" suffix or plain formatting.
 */
package com.bellatia.css;

import com.bellatia.css.units.Px;
import com.bellatia.css.units.Units;

import java.util.LinkedHashMap;
import java.util.Map;

public class Transform {

    /**
     * The map is keyed by function name, so setting the same function again replaces its
     * arguments. LinkedHashMap keeps the original insertion position when a key is re-put. For
     * example, translateX, then rotate, then translateX again renders translateX first, carrying
     * the newer value. Because CSS applies transforms in written order, re-setting a function
     * never moves it.
     */
    private final LinkedHashMap<String, String> functions = new LinkedHashMap<String, String>();

    // Translate methods
    public Transform translateX(String value) {
        // translateX, translateY and translateZ are stored under keys separate from translate and
        // translate3d, so all of them can appear together in the output.
        functions.put("translateX", value);
        return this;
    }

    public Transform translateX(int value) {
        // The int is wrapped in Px and then goes through the Units overload, which stores Px's
        // toString text.
        return translateX(new Px(value));
    }

    public Transform translateX(Units value) {
        // A null Units value throws a NullPointerException at toString, before anything is stored.
        return translateX(value.toString());
    }

    public Transform translateY(String value) {
        functions.put("translateY", value);
        return this;
    }

    public Transform translateY(int value) {
        return translateY(new Px(value));
    }

    public Transform translateY(Units value) {
        return translateY(value.toString());
    }

    public Transform translateZ(String value) {
        functions.put("translateZ", value);
        return this;
    }

    public Transform translateZ(int value) {
        return translateZ(new Px(value));
    }

    public Transform translateZ(Units value) {
        return translateZ(value.toString());
    }

    public Transform translate(String x, String y) {
        // The two arguments are joined with ", ", so translate("10px", "5%") is stored as "10px,
        // 5%".
        functions.put("translate", x + ", " + y);
        return this;
    }

    public Transform translate(int x, int y) {
        return translate(new Px(x), new Px(y));
    }

    public Transform translate(Units x, Units y) {
        return translate(x.toString(), y.toString());
    }

    public Transform translate3d(String x, String y, String z) {
        functions.put("translate3d", x + ", " + y + ", " + z);
        return this;
    }

    public Transform translate3d(int x, int y, int z) {
        return translate3d(new Px(x), new Px(y), new Px(z));
    }

    public Transform translate3d(Units x, Units y, Units z) {
        return translate3d(x.toString(), y.toString(), z.toString());
    }

    // Rotate methods
    public Transform rotate(float degrees) {
        // Java float concatenation always writes a decimal point, so rotate(45) stores "45.0deg".
        // The String overload shares the "rotate" key, so whichever is called last wins.
        functions.put("rotate", degrees + "deg");
        return this;
    }

    public Transform rotate(String value) {
        functions.put("rotate", value);
        return this;
    }

    public Transform rotateX(float degrees) {
        functions.put("rotateX", degrees + "deg");
        return this;
    }

    public Transform rotateX(String value) {
        functions.put("rotateX", value);
        return this;
    }

    public Transform rotateY(float degrees) {
        functions.put("rotateY", degrees + "deg");
        return this;
    }

    public Transform rotateY(String value) {
        functions.put("rotateY", value);
        return this;
    }

    public Transform rotateZ(float degrees) {
        functions.put("rotateZ", degrees + "deg");
        return this;
    }

    public Transform rotateZ(String value) {
        functions.put("rotateZ", value);
        return this;
    }

    public Transform rotate3d(float x, float y, float z, String angle) {
        // Only the angle is passed through as text; the three axis floats are formatted as Java
        // floats, so (0, 0, 1, "90deg") becomes "0.0, 0.0, 1.0, 90deg".
        functions.put("rotate3d", x + ", " + y + ", " + z + ", " + angle);
        return this;
    }

    // Scale methods
    public Transform scale(float factor) {
        // The one-argument and two-argument scale overloads share the "scale" key, so scale(2)
        // followed by scale(1, 3) leaves only "1.0, 3.0".
        functions.put("scale", String.valueOf(factor));
        return this;
    }

    public Transform scale(float x, float y) {
        functions.put("scale", x + ", " + y);
        return this;
    }

    public Transform scaleX(float factor) {
        functions.put("scaleX", String.valueOf(factor));
        return this;
    }

    public Transform scaleY(float factor) {
        functions.put("scaleY", String.valueOf(factor));
        return this;
    }

    public Transform scaleZ(float factor) {
        functions.put("scaleZ", String.valueOf(factor));
        return this;
    }

    public Transform scale3d(float x, float y, float z) {
        functions.put("scale3d", x + ", " + y + ", " + z);
        return this;
    }

    // Skew methods
    public Transform skewX(String value) {
        functions.put("skewX", value);
        return this;
    }

    public Transform skewX(float degrees) {
        functions.put("skewX", degrees + "deg");
        return this;
    }

    public Transform skewY(String value) {
        functions.put("skewY", value);
        return this;
    }

    public Transform skewY(float degrees) {
        functions.put("skewY", degrees + "deg");
        return this;
    }

    public Transform skew(String x, String y) {
        functions.put("skew", x + ", " + y);
        return this;
    }

    public Transform skew(float xDegrees, float yDegrees) {
        // The unit suffix is added to each angle, so skew(10, 20) stores "10.0deg, 20.0deg".
        functions.put("skew", xDegrees + "deg, " + yDegrees + "deg");
        return this;
    }

    // Perspective method
    public Transform perspective(String value) {
        functions.put("perspective", value);
        return this;
    }

    public Transform perspective(int value) {
        return perspective(new Px(value));
    }

    public Transform perspective(Units value) {
        return perspective(value.toString());
    }

    @Override
    public String toString() {
        // With no functions recorded, the method returns the CSS keyword "none" instead of an
        // empty string.
        if (functions.isEmpty()) {
            return "none";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : functions.entrySet()) {
            // A space is added only before the second and later entries, so there is no leading or
            // trailing separator.
            if (sb.length() > 0) {
                sb.append(" ");
            }
            // Each entry renders as key(value). For example, translateX(10) followed by
            // scale(1.5f) gives translateX(<Px text>) scale(1.5). A null String value is appended
            // as the text "null".
            sb.append(entry.getKey()).append("(").append(entry.getValue()).append(")");
        }
        return sb.toString();
    }
}
