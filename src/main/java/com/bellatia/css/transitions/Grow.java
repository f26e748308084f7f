package com.bellatia.css.transitions;

import com.bellatia.css.CssStyle;
import com.bellatia.css.Origin;

/**
 * A CSS transition that scales an element up or down from a specified origin point.
 * Optionally combined with a fade effect.
 */
public class Grow extends Transition {

	private float scale = 1.5f;
	private Origin originX = Origin.CENTER;
	private Origin originY = Origin.CENTER;
	private boolean withFade = true;

	/**
	 * Sets the target scale factor.
	 *
	 * @param scale the target scale (1.0 = original size)
	 * @return this instance for chaining
	 */
	public Grow setScale(final float scale) {
		this.scale = scale;
		return this;
	}

	/**
	 * Sets the transform origin point.
	 *
	 * @param originX origin on the X axis
	 * @param originY origin on the Y axis
	 * @return this instance for chaining
	 */
	public Grow setOrigin(final Origin originX, final Origin originY) {
		this.originX = originX;
		this.originY = originY;
		return this;
	}

	/**
	 * Sets whether to combine this growth with a fade.
	 *
	 * @param withFade true to fade out while growing, false for growth only
	 * @return this instance for chaining
	 */
	public Grow setWithFade(final boolean withFade) {
		this.withFade = withFade;
		return this;
	}

	/**
	 * Returns the target scale factor.
	 *
	 * @return the target scale
	 */
	public float getScale() {
		return scale;
	}

	/**
	 * Returns the X transform origin.
	 *
	 * @return the X origin
	 */
	public Origin getOriginX() {
		return originX;
	}

	/**
	 * Returns the Y transform origin.
	 *
	 * @return the Y origin
	 */
	public Origin getOriginY() {
		return originY;
	}

	/**
	 * Returns whether this transition includes a fade.
	 *
	 * @return true if fade is included
	 */
	public boolean isWithFade() {
		return withFade;
	}

	/**
	 * Transform-origin is set and restored but not listed here, so it changes instantly instead of
	 * animating.
	 */
	@Override
	protected String[] getTransitionProperties() {
		if (withFade) {
			return new String[]{"transform", "opacity"};
		}
		return new String[]{"transform"};
	}

	@Override
	public void applyEndState(final CssStyle style) {
		// The float is concatenated directly, e.g. the default 1.5f gives "scale(1.5)".
		style.addAttribute("transform", "scale(" + scale + ")");
		style.addAttribute("transform-origin", originX.getValue() + " " + originY.getValue());
		// The fade always targets opacity 0, whatever the scale.
		if (withFade) {
			style.addAttribute("opacity", "0");
		}
	}

	@Override
	public void snapshotCurrentState(final CssStyle current, final CssStyle snapshot) {
		String transform = current.getAttribute("transform");
		snapshot.addAttribute("transform",
			transform != null ? transform : "none");
		String transformOrigin = current.getAttribute("transform-origin");
		// The fallback "center center" is the CSS default origin, so restoring it leaves the
		// element's position unchanged.
		snapshot.addAttribute("transform-origin",
			transformOrigin != null ? transformOrigin : "center center");
		// withFade must be the same here as at restore time, or opacity is restored from a
		// snapshot that lacks it.
		if (withFade) {
			String opacity = current.getAttribute("opacity");
			snapshot.addAttribute("opacity",
				opacity != null ? opacity : "1");
		}
	}

	@Override
	public void restoreOriginalState(final CssStyle style, final CssStyle snapshot) {
		style.addAttribute("transform", snapshot.getAttribute("transform"));
		style.addAttribute("transform-origin", snapshot.getAttribute("transform-origin"));
		if (withFade) {
			style.addAttribute("opacity", snapshot.getAttribute("opacity"));
		}
	}

}
