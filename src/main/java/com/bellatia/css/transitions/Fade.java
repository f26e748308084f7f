package com.bellatia.css.transitions;

import com.bellatia.css.CssStyle;

/**
 * A CSS transition that fades an element's opacity to a target value.
 */
public class Fade extends Transition {

	/**
	 * The default target of 0.0 fades the element out completely.
	 */
	private float to = 0.0f;

	/**
	 * Sets the target opacity value.
	 *
	 * @param opacity the target opacity (0.0 = invisible, 1.0 = fully visible)
	 * @return this instance for chaining
	 */
	public Fade setTo(final float opacity) {
		this.to = opacity;
		return this;
	}

	/**
	 * Returns the target opacity.
	 *
	 * @return the target opacity value
	 */
	public float getTo() {
		return to;
	}

	@Override
	protected String[] getTransitionProperties() {
		return new String[]{"opacity"};
	}

	@Override
	public void applyEndState(final CssStyle style) {
		// Written in float form, e.g. 0.5f becomes "0.5" and 0.0f becomes "0.0".
		style.addAttribute("opacity", String.valueOf(to));
	}

	@Override
	public void snapshotCurrentState(final CssStyle current, final CssStyle snapshot) {
		String opacity = current.getAttribute("opacity");
		// A missing opacity is taken as fully opaque.
		snapshot.addAttribute("opacity", opacity != null ? opacity : "1");
	}

	@Override
	public void restoreOriginalState(final CssStyle style, final CssStyle snapshot) {
		style.addAttribute("opacity", snapshot.getAttribute("opacity"));
	}

}
