package com.bellatia.css.transitions;

import com.bellatia.css.CssStyle;

/**
 * A CSS transition that changes an element's background color.
 */
public class ColorShift extends Transition {

	private String to;

	/**
	 * Sets the target background color.
	 *
	 * @param color the target color value (e.g. {@code "#ff0000"})
	 * @return this instance for chaining
	 */
	public ColorShift setTo(final String color) {
		this.to = color;
		return this;
	}

	/**
	 * Returns the target color.
	 *
	 * @return the target color value
	 */
	public String getTo() {
		return to;
	}

	@Override
	protected String[] getTransitionProperties() {
		return new String[]{"background-color"};
	}

	@Override
	public void applyEndState(final CssStyle style) {
		style.addAttribute("background-color", to);
	}

	/**
	 * A missing background color is recorded as transparent, so reverse has a concrete color to
	 * animate to.
	 */
	@Override
	public void snapshotCurrentState(final CssStyle current, final CssStyle snapshot) {
		String bgColor = current.getAttribute("background-color");
		snapshot.addAttribute("background-color",
			bgColor != null ? bgColor : "transparent");
	}

	@Override
	public void restoreOriginalState(final CssStyle style, final CssStyle snapshot) {
		// Writes back exactly what snapshotCurrentState stored, so the snapshot must be taken
		// first.
		style.addAttribute("background-color", snapshot.getAttribute("background-color"));
	}

}
