package com.bellatia.css;

import com.bellatia.css.units.Px;
import com.bellatia.css.units.Units;

/**
 * Helper class for building CSS clip-path values.
 *
 * <p>Example usage:</p>
 * <pre>
 * ClipPath clip = new ClipPath().circle("50%");
 * css.setClipPath(clip);
 * </pre>
 */
public class ClipPath {
    /**
     * Every shape method overwrites this value, so only the last call counts. It stays null until
     * one runs.
     */
    private String value;

    /**
     * Create a circle clip path.
     * @param radius Circle radius (e.g., "50%", "100px")
     */
    public ClipPath circle(String radius) {
        value = "circle(" + radius + ")";
        return this;
    }

    /**
     * Create a circle clip path with pixel radius.
     *
     * @param pixels radius in pixels
     */
    public ClipPath circle(int pixels) {
        // Goes through Px, so the text comes from Px.toString.
        return circle(new Px(pixels));
    }

    /**
     * Create a circle clip path with Units radius.
     *
     * @param radius radius using Units
     */
    public ClipPath circle(Units radius) {
        return circle(radius.toString());
    }

    /**
     * Create a circle clip path at position.
     * @param radius Circle radius
     * @param position Position (e.g., "50% 50%", "center")
     */
    public ClipPath circleAt(String radius, String position) {
        value = "circle(" + radius + " at " + position + ")";
        return this;
    }

    /**
     * Create a circle clip path at position with pixel radius.
     *
     * @param pixels   radius in pixels
     * @param position position
     */
    public ClipPath circleAt(int pixels, String position) {
        return circleAt(new Px(pixels), position);
    }

    /**
     * Create a circle clip path at position with Units radius.
     *
     * @param radius   radius using Units
     * @param position position
     */
    public ClipPath circleAt(Units radius, String position) {
        return circleAt(radius.toString(), position);
    }

    /**
     * Create an ellipse clip path.
     * @param rx Horizontal radius
     * @param ry Vertical radius
     */
    public ClipPath ellipse(String rx, String ry) {
        value = "ellipse(" + rx + " " + ry + ")";
        return this;
    }

    /**
     * Create an ellipse clip path with pixel radii.
     *
     * @param rx horizontal radius in pixels
     * @param ry vertical radius in pixels
     */
    public ClipPath ellipse(int rx, int ry) {
        return ellipse(new Px(rx), new Px(ry));
    }

    /**
     * Create an ellipse clip path with Units.
     *
     * @param rx horizontal radius using Units
     * @param ry vertical radius using Units
     */
    public ClipPath ellipse(Units rx, Units ry) {
        return ellipse(rx.toString(), ry.toString());
    }

    /**
     * Create an ellipse clip path at position.
     * @param rx Horizontal radius
     * @param ry Vertical radius
     * @param position Position
     */
    public ClipPath ellipseAt(String rx, String ry, String position) {
        value = "ellipse(" + rx + " " + ry + " at " + position + ")";
        return this;
    }

    /**
     * Create an ellipse clip path at position with pixel radii.
     *
     * @param rx       horizontal radius in pixels
     * @param ry       vertical radius in pixels
     * @param position position
     */
    public ClipPath ellipseAt(int rx, int ry, String position) {
        return ellipseAt(new Px(rx), new Px(ry), position);
    }

    /**
     * Create an ellipse clip path at position with Units radii.
     *
     * @param rx       horizontal radius using Units
     * @param ry       vertical radius using Units
     * @param position position
     */
    public ClipPath ellipseAt(Units rx, Units ry, String position) {
        return ellipseAt(rx.toString(), ry.toString(), position);
    }

    /**
     * Create an inset clip path.
     * @param values Inset values (e.g., "10px", "10%")
     */
    public ClipPath inset(String values) {
        value = "inset(" + values + ")";
        return this;
    }

    /**
     * Create an inset clip path with pixel value.
     *
     * @param pixels inset value in pixels
     */
    public ClipPath inset(int pixels) {
        return inset(new Px(pixels));
    }

    /**
     * Create an inset clip path with Units.
     *
     * @param inset inset value using Units
     */
    public ClipPath inset(Units inset) {
        return inset(inset.toString());
    }

    /**
     * Create an inset clip path with individual values (top, right, bottom, left).
     *
     * @param top    top inset in pixels
     * @param right  right inset in pixels
     * @param bottom bottom inset in pixels
     * @param left   left inset in pixels
     */
    public ClipPath inset(int top, int right, int bottom, int left) {
        // Appends "px" directly, unlike inset(int): inset(1, 2, 3, 4) gives "inset(1px 2px 3px
        // 4px)".
        return inset(top + "px " + right + "px " + bottom + "px " + left + "px");
    }

    /**
     * Create an inset clip path with individual Units values.
     *
     * @param top    top inset using Units
     * @param right  right inset using Units
     * @param bottom bottom inset using Units
     * @param left   left inset using Units
     */
    public ClipPath inset(Units top, Units right, Units bottom, Units left) {
        // The Units values are concatenated through their toString.
        return inset(top + " " + right + " " + bottom + " " + left);
    }

    /**
     * Create an inset clip path with rounded corners.
     * @param values Inset values
     * @param borderRadius Border radius
     */
    public ClipPath insetRound(String values, String borderRadius) {
        value = "inset(" + values + " round " + borderRadius + ")";
        return this;
    }

    /**
     * Create an inset clip path with rounded corners and pixel values.
     *
     * @param pixels         inset value in pixels
     * @param borderRadiusPx border radius in pixels
     */
    public ClipPath insetRound(int pixels, int borderRadiusPx) {
        // insetRound(10, 5) gives "inset(10px round 5px)".
        return insetRound(pixels + "px", borderRadiusPx + "px");
    }

    /**
     * Create a polygon clip path.
     * @param points Coordinate pairs, joined with ", " (e.g., "50% 0%", "100% 100%", "0% 100%")
     */
    public ClipPath polygon(String... points) {
        // The points are joined with ", ". No points gives "polygon()".
        StringBuilder sb = new StringBuilder("polygon(");
        for (int i = 0; i < points.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(points[i]);
        }
        sb.append(")");
        value = sb.toString();
        return this;
    }

    /**
     * Create a path clip path.
     * @param svgPath SVG path data
     */
    public ClipPath path(String svgPath) {
        // svgPath is placed inside single quotes exactly as given.
        value = "path('" + svgPath + "')";
        return this;
    }

    /**
     * Create a URL reference to an SVG clip path.
     * @param url URL to the clip path
     */
    public ClipPath url(String url) {
        // url is placed inside url() as given, without quotes.
        value = "url(" + url + ")";
        return this;
    }

    @Override
    public String toString() {
        // Before any shape call, "none" is returned.
        if (value == null) {
            return "none";
        }
        return value;
    }
}
