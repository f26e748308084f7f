package com.bellatia.css.transitions;

import com.bellatia.css.CssStyle;
import com.bellatia.css.units.Units;

/**
 * A CSS transition that translates, scales, and/or rotates an element using the
 * CSS {@code transform} property.
 */
public class Move extends Transition {

	/**
	 * A null component is left out of the built transform.
	 */
	private String x;
	private String y;
	private Float scale;
	private String rotation;

	/**
	 * Sets the horizontal translation as a CSS string.
	 *
	 * @param value a CSS unit string (e.g. {@code "100px"})
	 * @return this instance for chaining
	 */
	public Move setX(final String value) {
		this.x = value;
		return this;
	}

	/**
	 * Sets the horizontal translation in pixels.
	 *
	 * @param pixels the number of pixels to translate
	 * @return this instance for chaining
	 */
	public Move setX(final int pixels) {
		// E.g. -20 becomes "-20px".
		this.x = pixels + "px";
		return this;
	}

	/**
	 * Sets the horizontal translation using size units.
	 *
	 * @param units the size units to translate by
	 * @return this instance for chaining
	 */
	public Move setX(final Units units) {
		this.x = units.sizeToString();
		return this;
	}

	/**
	 * Returns the horizontal translation value.
	 *
	 * @return the X translation as a CSS string
	 */
	public String getX() {
		return x;
	}

	/**
	 * Sets the vertical translation as a CSS string.
	 *
	 * @param value a CSS unit string (e.g. {@code "50px"})
	 * @return this instance for chaining
	 */
	public Move setY(final String value) {
		this.y = value;
		return this;
	}

	/**
	 * Sets the vertical translation in pixels.
	 *
	 * @param pixels the number of pixels to translate
	 * @return this instance for chaining
	 */
	public Move setY(final int pixels) {
		this.y = pixels + "px";
		return this;
	}

	/**
	 * Sets the vertical translation using size units.
	 *
	 * @param units the size units to translate by
	 * @return this instance for chaining
	 */
	public Move setY(final Units units) {
		this.y = units.sizeToString();
		return this;
	}

	/**
	 * Returns the vertical translation value.
	 *
	 * @return the Y translation as a CSS string
	 */
	public String getY() {
		return y;
	}

	/**
	 * Sets the scale factor.
	 *
	 * @param scale the scale value (1.0 = original size)
	 * @return this instance for chaining
	 */
	public Move setScale(final float scale) {
		this.scale = scale;
		return this;
	}

	/**
	 * Returns the scale factor.
	 *
	 * @return the scale value, or {@code null} if not set
	 */
	public Float getScale() {
		return scale;
	}

	/**
	 * Sets the rotation angle as a CSS string.
	 *
	 * @param value a CSS rotation string (e.g. {@code "45deg"})
	 * @return this instance for chaining
	 */
	public Move setRotation(final String value) {
		this.rotation = value;
		return this;
	}

	/**
	 * Sets the rotation angle in degrees.
	 *
	 * @param degrees the rotation angle in degrees
	 * @return this instance for chaining
	 */
	public Move setRotation(final int degrees) {
		// E.g. 45 becomes "45deg".
		this.rotation = degrees + "deg";
		return this;
	}

	/**
	 * Returns the rotation value.
	 *
	 * @return the rotation as a CSS string
	 */
	public String getRotation() {
		return rotation;
	}

	@Override
	protected String[] getTransitionProperties() {
		return new String[]{"transform"};
	}

	/**
	 * Replaces the whole transform, discarding any transform the element already had.
	 */
	@Override
	public void applyEndState(final CssStyle style) {
		style.addAttribute("transform", buildTransformValue());
	}

	@Override
	public void snapshotCurrentState(final CssStyle current, final CssStyle snapshot) {
		String transform = current.getAttribute("transform");
		snapshot.addAttribute("transform",
			transform != null ? transform : "none");
	}

	@Override
	public void restoreOriginalState(final CssStyle style, final CssStyle snapshot) {
		style.addAttribute("transform", snapshot.getAttribute("transform"));
	}

	/**
	 * The order is fixed as translate, scale, rotate; CSS composes transform functions in the
	 * listed order, so reordering changes the result. E.g. x "100px", scale 1.5f and rotation 45
	 * give "translate(100px, 0) scale(1.5) rotate(45deg)".
	 */
	private String buildTransformValue() {
		StringBuilder sb = new StringBuilder();
		// If only one axis is set, the other is translated by "0".
		if (x != null || y != null) {
			sb.append("translate(");
			sb.append(x != null ? x : "0");
			sb.append(", ");
			sb.append(y != null ? y : "0");
			sb.append(")");
		}
		if (scale != null) {
			if (sb.length() > 0) {
				sb.append(" ");
			}
			sb.append("scale(").append(scale).append(")");
		}
		if (rotation != null) {
			if (sb.length() > 0) {
				sb.append(" ");
			}
			sb.append("rotate(").append(rotation).append(")");
		}
		// With nothing set, the transform is "none" rather than an empty string.
		return sb.length() > 0 ? sb.toString() : "none";
	}

}
