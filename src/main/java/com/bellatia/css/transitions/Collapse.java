package com.bellatia.css.transitions;

import com.bellatia.css.CssStyle;
import com.bellatia.css.TransitionTimingFunction;

/**
 * A CSS transition that collapses or expands an element along the vertical
 * or horizontal axis using {@code max-height} or {@code max-width}.
 */
public class Collapse extends Transition {

	/**
	 * Snapshot value used when the element sets no max-height, so reverse has a concrete length to
	 * animate back to.
	 */
	private static final String DEFAULT_MAX_HEIGHT = "2000px";
	private static final String DEFAULT_MAX_WIDTH = "2000px";

	private Axis axis = Axis.VERTICAL;

	/**
	 * Sets the axis of the collapse.
	 *
	 * @param axis VERTICAL or HORIZONTAL
	 * @return this instance for chaining
	 */
	public Collapse setAxis(final Axis axis) {
		this.axis = axis;
		return this;
	}

	/**
	 * Returns the axis of this transition.
	 *
	 * @return the axis
	 */
	public Axis getAxis() {
		return axis;
	}

	@Override
	protected TransitionTimingFunction getTimingFunction() {
		return TransitionTimingFunction.EASE_IN_OUT;
	}

	@Override
	protected String[] getTransitionProperties() {
		if (axis == Axis.VERTICAL) {
			return new String[]{"max-height"};
		} else {
			return new String[]{"max-width"};
		}
	}

	/**
	 * Overflow is hidden so content does not spill out while the max size shrinks to 0.
	 */
	@Override
	public void applyEndState(final CssStyle style) {
		if (axis == Axis.VERTICAL) {
			style.addAttribute("max-height", "0");
		} else {
			style.addAttribute("max-width", "0");
		}
		style.addAttribute("overflow", "hidden");
	}

	@Override
	public void snapshotCurrentState(final CssStyle current, final CssStyle snapshot) {
		// Only the current axis is captured, so the axis must not change between snapshot and
		// restore.
		if (axis == Axis.VERTICAL) {
			String maxHeight = current.getAttribute("max-height");
			snapshot.addAttribute("max-height",
				maxHeight != null ? maxHeight : DEFAULT_MAX_HEIGHT);
		} else {
			String maxWidth = current.getAttribute("max-width");
			snapshot.addAttribute("max-width",
				maxWidth != null ? maxWidth : DEFAULT_MAX_WIDTH);
		}
		String overflow = current.getAttribute("overflow");
		// A missing overflow is recorded as visible, which matches the CSS initial value.
		snapshot.addAttribute("overflow",
			overflow != null ? overflow : "visible");
	}

	@Override
	public void restoreOriginalState(final CssStyle style, final CssStyle snapshot) {
		if (axis == Axis.VERTICAL) {
			style.addAttribute("max-height", snapshot.getAttribute("max-height"));
		} else {
			style.addAttribute("max-width", snapshot.getAttribute("max-width"));
		}
		style.addAttribute("overflow", snapshot.getAttribute("overflow"));
	}

}
