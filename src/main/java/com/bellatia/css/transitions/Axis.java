package com.bellatia.css.transitions;

/**
 * Specifies the axis for axis-aware transitions such as {@link Collapse}.
 */
public enum Axis {
	/** Vertical axis (height-based). */
	VERTICAL,
	/** Horizontal axis (width-based). */
	HORIZONTAL
}
