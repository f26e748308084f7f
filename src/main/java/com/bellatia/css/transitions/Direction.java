package com.bellatia.css.transitions;

/**
 * Specifies the movement direction for directional transitions such as {@link Slide}.
 */
public enum Direction {
	/** Movement toward the top of the screen. */
	UP,
	/** Movement toward the bottom of the screen. */
	DOWN,
	/** Movement toward the left side of the screen. */
	LEFT,
	/** Movement toward the right side of the screen. */
	RIGHT
}
