package com.bellatia.css.transitions;

import com.bellatia.css.CssStyle;
import com.bellatia.css.units.Units;

/**
 * A CSS transition that changes an element's border radius, creating
 * a morphing shape effect.
 */
public class Reshape extends Transition {

	/**
	 * Every setter overload stores its final CSS text here.
	 */
	private String borderRadius;

	/**
	 * Sets the target border radius as a CSS string.
	 *
	 * @param value a CSS unit string (e.g. {@code "50%"}, {@code "10px"})
	 * @return this instance for chaining
	 */
	public Reshape setBorderRadius(final String value) {
		this.borderRadius = value;
		return this;
	}

	/**
	 * Sets the target border radius in pixels.
	 *
	 * @param pixels the border radius in pixels
	 * @return this instance for chaining
	 */
	public Reshape setBorderRadius(final int pixels) {
		// E.g. 12 becomes "12px".
		this.borderRadius = pixels + "px";
		return this;
	}

	/**
	 * Sets the target border radius using size units.
	 *
	 * @param units the size units for the border radius
	 * @return this instance for chaining
	 */
	public Reshape setBorderRadius(final Units units) {
		this.borderRadius = units.sizeToString();
		return this;
	}

	/**
	 * Returns the target border radius.
	 *
	 * @return the border radius as a CSS string
	 */
	public String getBorderRadius() {
		return borderRadius;
	}

	@Override
	protected String[] getTransitionProperties() {
		return new String[]{"border-radius"};
	}

	@Override
	public void applyEndState(final CssStyle style) {
		style.addAttribute("border-radius", borderRadius);
	}

	@Override
	public void snapshotCurrentState(final CssStyle current, final CssStyle snapshot) {
		String radius = current.getAttribute("border-radius");
		// A missing radius is recorded as "0", meaning square corners.
		snapshot.addAttribute("border-radius",
			radius != null ? radius : "0");
	}

	@Override
	public void restoreOriginalState(final CssStyle style, final CssStyle snapshot) {
		style.addAttribute("border-radius", snapshot.getAttribute("border-radius"));
	}

}
