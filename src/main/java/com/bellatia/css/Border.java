/*
 * Holds the style, color and width strings for the four sides of a box border and turns them into
 * per-side CSS property entries. Every setter writes straight into one of four Side records kept
 * in the sides array, and the grouped setters and constructors fan one value out to several sides.
 * getAttributes reads those records back and emits only the values that were set, and equals
 * compares the same records side by side.
 */
package com.bellatia.css;

import com.bellatia.AttributeMap;

public class Border {

	/**
	 * One side's three values; null means the value is unset and is left out of getAttributes.
	 */
	private class Side {
		public String color = null;
		public String style = null;
		public String width = null;
	}

	/**
	 * Indexes into sides, giving each of the four sides its own slot from 0 to 3, which every
	 * accessor relies on.
	 */
	private static int TOP = 0;
	private static int RIGHT = 1;
	private static int BOTTOM = 2;
	private static int LEFT = 3;
	/**
	 * Filled with four fresh Side objects by the no-argument constructor, which every other
	 * constructor calls first, so no slot is null when a setter runs.
	 */
	private Side[] sides = new Side[4];

	public Border() {
		sides[TOP] = new Side();
		sides[BOTTOM] = new Side();
		sides[LEFT] = new Side();
		sides[RIGHT] = new Side();
	}

	/**
	 * Applies the same style, color and width to all four sides, so new Border("solid", "red",
	 * "1px") yields twelve entries from getAttributes.
	 */
	public Border(final String style, final String color, final String width) {
		this();
		setTopBorder(style, color, width);
		setBottomBorder(style, color, width);
		setLeftBorder(style, color, width);
		setRightBorder(style, color, width);
	}

	/**
	 * Copies each side's string values one by one into this border's own Side objects rather than
	 * sharing the other border's, so later setter calls on either border do not change the other;
	 * a null argument leaves every value unset.
	 */
	public Border(final Border border) {
		this();
		if (border != null) {
			setTopStyle(border.sides[TOP].style);
			setBottomStyle(border.sides[BOTTOM].style);
			setLeftStyle(border.sides[LEFT].style);
			setRightStyle(border.sides[RIGHT].style);
			setTopColor(border.sides[TOP].color);
			setBottomColor(border.sides[BOTTOM].color);
			setLeftColor(border.sides[LEFT].color);
			setRightColor(border.sides[RIGHT].color);
			setTopWidth(border.sides[TOP].width);
			setBottomWidth(border.sides[BOTTOM].width);
			setLeftWidth(border.sides[LEFT].width);
			setRightWidth(border.sides[RIGHT].width);
		}
	}

	public final void setStyle(final String style) {
		setTopStyle(style);
		setBottomStyle(style);
		setLeftStyle(style);
		setRightStyle(style);
	}

	public final void setColor(final String color) {
		setTopColor(color);
		setBottomColor(color);
		setLeftColor(color);
		setRightColor(color);
	}

	public final void setWidth(final String width) {
		setTopWidth(width);
		setBottomWidth(width);
		setLeftWidth(width);
		setRightWidth(width);
	}

	public final void setTopBorder(final String style, final String color,
			final String width) {
		setTopStyle(style);
		setTopColor(color);
		setTopWidth(width);
	}

	public final void setTopStyle(final String style) {
		sides[TOP].style = style;
	}

	public final void setTopColor(final String color) {
		sides[TOP].color = color;
	}

	public final void setTopWidth(final String width) {
		sides[TOP].width = width;
	}

	public final void setBottomBorder(final String style, final String color,
			final String width) {
		setBottomStyle(style);
		setBottomColor(color);
		setBottomWidth(width);
	}

	public final void setBottomStyle(final String style) {
		sides[BOTTOM].style = style;
	}

	public final void setBottomColor(final String color) {
		sides[BOTTOM].color = color;
	}

	public final void setBottomWidth(final String width) {
		sides[BOTTOM].width = width;
	}

	public final void setLeftBorder(final String style, final String color,
			final String width) {
		setLeftStyle(style);
		setLeftColor(color);
		setLeftWidth(width);
	}

	public final void setLeftStyle(final String style) {
		sides[LEFT].style = style;
	}

	public final void setLeftColor(final String color) {
		sides[LEFT].color = color;
	}

	public final void setLeftWidth(final String width) {
		sides[LEFT].width = width;
	}

	public final void setRightBorder(final String style, final String color,
			final String width) {
		setRightStyle(style);
		setRightColor(color);
		setRightWidth(width);
	}

	public final void setRightStyle(final String style) {
		sides[RIGHT].style = style;
	}

	public final void setRightColor(final String color) {
		sides[RIGHT].color = color;
	}

	public final void setRightWidth(final String width) {
		sides[RIGHT].width = width;
	}

	/**
	 * Emits up to twelve entries named border-<side>-<property>, skipping null values; a Border
	 * built with the no-argument constructor and never set returns an empty map.
	 */
	AttributeMap getAttributes() {
		AttributeMap attrs = new AttributeMap();
		if (sides[TOP].style != null) {
			attrs.put("border-top-style", sides[TOP].style);
		}
		if (sides[TOP].color != null) {
			attrs.put("border-top-color", sides[TOP].color);
		}
		if (sides[TOP].width != null) {
			attrs.put("border-top-width", sides[TOP].width);
		}
		if (sides[BOTTOM].style != null) {
			attrs.put("border-bottom-style", sides[BOTTOM].style);
		}
		if (sides[BOTTOM].color != null) {
			attrs.put("border-bottom-color", sides[BOTTOM].color);
		}
		if (sides[BOTTOM].width != null) {
			attrs.put("border-bottom-width", sides[BOTTOM].width);
		}
		if (sides[LEFT].style != null) {
			attrs.put("border-left-style", sides[LEFT].style);
		}
		if (sides[LEFT].color != null) {
			attrs.put("border-left-color", sides[LEFT].color);
		}
		if (sides[LEFT].width != null) {
			attrs.put("border-left-width", sides[LEFT].width);
		}
		if (sides[RIGHT].style != null) {
			attrs.put("border-right-style", sides[RIGHT].style);
		}
		if (sides[RIGHT].color != null) {
			attrs.put("border-right-color", sides[RIGHT].color);
		}
		if (sides[RIGHT].width != null) {
			attrs.put("border-right-width", sides[RIGHT].width);
		}
		return attrs;
	}

	/**
	 * Two borders are equal only when all four sides match in color, style and width; any argument
	 * that is not a Border gives false.
	 */
	@Override
	public boolean equals(final Object object) {
		boolean result = false;
		if (object != null && object instanceof Border
				&& sideMatches((Border) object, TOP)
				&& sideMatches((Border) object, BOTTOM)
				&& sideMatches((Border) object, LEFT)
				&& sideMatches((Border) object, RIGHT)) {
			result = true;
		}
		return result;
	}

	private boolean sideMatches(final Border input, final int side) {
		boolean result = false;
		// A value matches when both are null or when this border's non-null value equals the
		// other's; if only the other border's value is non-null, the first test fails and the
		// second is skipped because this value is null, giving false.
		if (((sides[side].color == null && input.sides[side].color == null) || (sides[side].color != null && sides[side].color
				.equals(input.sides[side].color)))
				&& ((sides[side].style == null && input.sides[side].style == null) || (sides[side].style != null && sides[side].style
						.equals(input.sides[side].style)))
				&& ((sides[side].width == null && input.sides[side].width == null) || (sides[side].width != null && sides[side].width
						.equals(input.sides[side].width)))) {
			result = true;
		}
		return result;
	}
}
