package com.bellatia.css.transitions;

import com.bellatia.css.CssStyle;

/**
 * A CSS transition that slides an element in or out of the viewport using
 * {@code transform: translate()}. Optionally combined with a fade effect.
 */
public class Slide extends Transition {

	private Direction direction = Direction.DOWN;
	/**
	 * A CSS translate percentage refers to the element's own size, so the default of 100% moves it
	 * by its full width or height.
	 */
	private String distance = "100%";
	private boolean withFade = true;

	/**
	 * Sets the direction of the slide.
	 *
	 * @param direction the movement direction
	 * @return this instance for chaining
	 */
	public Slide setDirection(final Direction direction) {
		this.direction = direction;
		return this;
	}

	/**
	 * Sets the slide distance as a CSS string.
	 *
	 * @param distance the distance value (e.g. {@code "50px"}, {@code "100%"})
	 * @return this instance for chaining
	 */
	public Slide setDistance(final String distance) {
		this.distance = distance;
		return this;
	}

	/**
	 * Sets whether to combine this slide with a fade.
	 *
	 * @param withFade true to fade out while sliding, false for slide only
	 * @return this instance for chaining
	 */
	public Slide setWithFade(final boolean withFade) {
		this.withFade = withFade;
		return this;
	}

	/**
	 * Returns the slide direction.
	 *
	 * @return the direction
	 */
	public Direction getDirection() {
		return direction;
	}

	/**
	 * Returns the slide distance.
	 *
	 * @return the distance as a CSS string
	 */
	public String getDistance() {
		return distance;
	}

	/**
	 * Returns whether this transition includes a fade.
	 *
	 * @return true if fade is included
	 */
	public boolean isWithFade() {
		return withFade;
	}

	@Override
	protected String[] getTransitionProperties() {
		if (withFade) {
			return new String[]{"transform", "opacity"};
		}
		return new String[]{"transform"};
	}

	@Override
	public void applyEndState(final CssStyle style) {
		String translate;
		// UP and LEFT prefix a minus sign to the distance, e.g. "100%" with UP gives
		// "translateY(-100%)". A null direction makes this switch throw NullPointerException.
		switch (direction) {
			case UP:
				translate = "translateY(-" + distance + ")";
				break;
			case DOWN:
				translate = "translateY(" + distance + ")";
				break;
			case LEFT:
				translate = "translateX(-" + distance + ")";
				break;
			case RIGHT:
				translate = "translateX(" + distance + ")";
				break;
			default:
				translate = "none";
				break;
		}
		// Replaces the whole transform, including any transform the element already had.
		style.addAttribute("transform", translate);
		if (withFade) {
			style.addAttribute("opacity", "0");
		}
	}

	@Override
	public void snapshotCurrentState(final CssStyle current, final CssStyle snapshot) {
		String transform = current.getAttribute("transform");
		snapshot.addAttribute("transform",
			transform != null ? transform : "none");
		// withFade must match at restore time, or opacity is read from a snapshot that lacks it.
		if (withFade) {
			String opacity = current.getAttribute("opacity");
			snapshot.addAttribute("opacity",
				opacity != null ? opacity : "1");
		}
	}

	@Override
	public void restoreOriginalState(final CssStyle style, final CssStyle snapshot) {
		style.addAttribute("transform", snapshot.getAttribute("transform"));
		if (withFade) {
			style.addAttribute("opacity", snapshot.getAttribute("opacity"));
		}
	}

}
