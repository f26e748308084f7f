package com.bellatia.css;

import com.bellatia.css.color.Color;
import com.bellatia.css.units.Units;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for building CSS box-shadow values.
 *
 * <p>Example usage:</p>
 * <pre>
 * BoxShadow shadow = new BoxShadow()
 *     .add(0, 2, 4, Color.BLACK)
 *     .add(0, 4, 8, Color.BLACK);
 * css.setBoxShadow(shadow);
 * </pre>
 */
public class BoxShadow {
    /**
     * Each entry is one complete shadow layer. Layers are joined in insertion order, and CSS draws
     * the first one on top.
     */
    private final List<String> shadows = new ArrayList<>();

    /**
     * Add a shadow with offset x and y.
     */
    public BoxShadow add(String offsetX, String offsetY) {
        shadows.add(offsetX + " " + offsetY);
        return this;
    }

    /**
     * Add a shadow with offset x and y.
     *
     * @param offsetX horizontal offset
     * @param offsetY vertical offset
     */
    public BoxShadow add(int offsetX, int offsetY) {
        // int overloads append "px": add(0, 2) stores "0px 2px", and add(-2, 0) stores "-2px 0px".
        return add(offsetX + "px", offsetY + "px");
    }

    /**
     * Add a shadow with offset x, y, and blur.
     */
    public BoxShadow add(String offsetX, String offsetY, String blur) {
        shadows.add(offsetX + " " + offsetY + " " + blur);
        return this;
    }

    /**
     * Add a shadow with offset x, y, and blur.
     *
     * @param offsetX  horizontal offset
     * @param offsetY  vertical offset
     * @param blur     blur radius
     */
    public BoxShadow add(int offsetX, int offsetY, int blur) {
        return add(offsetX + "px", offsetY + "px", blur + "px");
    }

    /**
     * Add a shadow with offset x, y, blur, and color.
     */
    public BoxShadow add(String offsetX, String offsetY, String blur, String color) {
        shadows.add(offsetX + " " + offsetY + " " + blur + " " + color);
        return this;
    }

    /**
     * Add a shadow with offset x, y, blur, and color.
     *
     * @param offsetX  horizontal offset
     * @param offsetY  vertical offset
     * @param blur     blur radius
     * @param color    shadow color
     */
    public BoxShadow add(int offsetX, int offsetY, int blur, Color color) {
        // color is dereferenced directly, so a null Color throws NullPointerException.
        return add(offsetX + "px", offsetY + "px", blur + "px", color.getHtmlString());
    }

    /**
     * Add a shadow with offset x, y, blur, spread, and color.
     */
    public BoxShadow add(String offsetX, String offsetY, String blur, String spread, String color) {
        // String parts are joined unchecked; a null part appears as the text "null".
        shadows.add(offsetX + " " + offsetY + " " + blur + " " + spread + " " + color);
        return this;
    }

    /**
     * Add a shadow with offset x, y, blur, spread, and color.
     *
     * @param offsetX  horizontal offset
     * @param offsetY  vertical offset
     * @param blur     blur radius
     * @param spread   spread radius
     * @param color    shadow color
     */
    public BoxShadow add(int offsetX, int offsetY, int blur, int spread, Color color) {
        return add(offsetX + "px", offsetY + "px", blur + "px", spread + "px", color.getHtmlString());
    }

    /**
     * Add a shadow with offset x, y, blur, spread, and color using Units.
     *
     * @param offsetX  horizontal offset
     * @param offsetY  vertical offset
     * @param blur     blur radius
     * @param spread   spread radius
     * @param color    shadow color
     */
    public BoxShadow add(Units offsetX, Units offsetY, Units blur, Units spread, Color color) {
        // Each Units value contributes its toString text.
        return add(offsetX.toString(), offsetY.toString(), blur.toString(), spread.toString(), color.getHtmlString());
    }

    /**
     * Add an inset shadow with offset x, y, blur, spread, and color.
     */
    public BoxShadow addInset(String offsetX, String offsetY, String blur, String spread, String color) {
        // The inset keyword is placed first, ahead of the offsets.
        shadows.add("inset " + offsetX + " " + offsetY + " " + blur + " " + spread + " " + color);
        return this;
    }

    /**
     * Add an inset shadow with offset x, y, blur, spread, and color.
     *
     * @param offsetX  horizontal offset
     * @param offsetY  vertical offset
     * @param blur     blur radius
     * @param spread   spread radius
     * @param color    shadow color
     */
    public BoxShadow addInset(int offsetX, int offsetY, int blur, int spread, Color color) {
        return addInset(offsetX + "px", offsetY + "px", blur + "px", spread + "px", color.getHtmlString());
    }

    /**
     * Add an inset shadow with offset x, y, blur, spread, and color using Units.
     *
     * @param offsetX  horizontal offset
     * @param offsetY  vertical offset
     * @param blur     blur radius
     * @param spread   spread radius
     * @param color    shadow color
     */
    public BoxShadow addInset(Units offsetX, Units offsetY, Units blur, Units spread, Color color) {
        return addInset(offsetX.toString(), offsetY.toString(), blur.toString(), spread.toString(), color.getHtmlString());
    }

    @Override
    public String toString() {
        // With no layers, "none" is returned, which clears box-shadow instead of emitting an empty
        // value.
        if (shadows.isEmpty()) {
            return "none";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < shadows.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(shadows.get(i));
        }
        return sb.toString();
    }
}
