/*
 * Builds CSS gradient function text: a static factory picks linear, radial or conic with an
 * optional first argument, addStop appends color stops in order, and toString joins them inside
 * the function's parentheses.
 */
package com.bellatia.css;

import com.bellatia.css.color.Color;

import java.util.ArrayList;
import java.util.List;

public class Gradient {
    /**
     * Function name, changed in place by repeating().
     */
    private String type;
    /**
     * Optional leading argument written verbatim before the stops; null omits it.
     */
    private String direction;
    private final List<String> stops = new ArrayList<>();
    private boolean repeat;

    private Gradient(String type, String direction) {
        this.type = type;
        this.direction = direction;
    }

    public static Gradient linear() {
        return new Gradient("linear-gradient", null);
    }

    public static Gradient linear(String direction) {
        return new Gradient("linear-gradient", direction);
    }
    
    /**
     * Degrees become a deg angle, so 45 gives "45deg".
     */
    public static Gradient linear(int degrees) {
        return new Gradient("linear-gradient", degrees + "deg");
    }

    public static Gradient radial() {
        return new Gradient("radial-gradient", null);
    }

    public static Gradient radial(String shape) {
        return new Gradient("radial-gradient", shape);
    }

    public static Gradient conic() {
        return new Gradient("conic-gradient", null);
    }

    public static Gradient conic(String fromAngle) {
        return new Gradient("conic-gradient", fromAngle);
    }

    /**
     * Adds the "from" keyword, so 90 gives "from 90deg"; the String overload writes its text
     * unchanged.
     */
    public static Gradient conic(int degrees) {
        return new Gradient("conic-gradient", "from " + degrees + "deg");
    }

    public Gradient addStop(String color) {
        stops.add(color);
        return this;
    }

    public Gradient addStop(String color, String position) {
        stops.add(color + " " + position);
        return this;
    }
    
    public Gradient addStop(Color color) {
        stops.add(color.getHtmlString());
        return this;
    }

    public Gradient addStop(Color color, String position) {
        stops.add(color.getHtmlString() + " " + position);
        return this;
    }

    public Gradient addStop(String color, int percent) {
        // Percent becomes a position, so ("red", 50) stores "red 50%".
        return addStop(color, percent + "%");
    }

    public Gradient addStop(Color color, int percent) {
        return addStop(color, percent + "%");
    }

    public Gradient repeating() {
        // The check makes repeated calls harmless: the prefix is added only once.
        if (!type.startsWith("repeating-")) {
            type = "repeating-" + type;
        }
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(type);
        sb.append("(");
        if (direction != null) {
            sb.append(direction);
            // The comma follows the direction only when stops follow, so linear(45) with no stops
            // renders "linear-gradient(45deg)".
            if (!stops.isEmpty()) {
                sb.append(", ");
            }
        }
        // Stops are comma-joined: linear(45).addStop("red").addStop("blue", 50) renders
        // "linear-gradient(45deg, red, blue 50%)".
        for (int i = 0; i < stops.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(stops.get(i));
        }
        sb.append(")");
        return sb.toString();
    }
}
