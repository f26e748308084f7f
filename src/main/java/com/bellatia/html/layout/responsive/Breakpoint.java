package com.bellatia.html.layout.responsive;

/**
 * Breakpoint represents standard responsive breakpoints for conditional rendering and styling.
 */
public enum Breakpoint {
	/**
	 * Extra small - mobile phones (portrait)
	 * No minimum width (base styles)
	 */
	XS(0, "xs"),
	
	/**
	 * Small - mobile phones (landscape)
	 * Minimum width: 640px
	 */
	SM(640, "sm"),
	
	/**
	 * Medium - tablets
	 * Minimum width: 768px
	 */
	MD(768, "md"),
	
	/**
	 * Large - laptops/desktops
	 * Minimum width: 1024px
	 */
	LG(1024, "lg"),
	
	/**
	 * Extra large - large desktops
	 * Minimum width: 1280px
	 */
	XL(1280, "xl"),
	
	/**
	 * Extra extra large - very large screens
	 * Minimum width: 1536px
	 */
	XXL(1536, "xxl");

	/**
	 * Minimum width in pixels where this breakpoint becomes active
	 */
	private final int minWidth;
	
	/**
	 * Human-readable name for the breakpoint
	 */
	private final String name;

	/**
	 * Creates a new Breakpoint with the specified minimum width and name.
	 *
	 * @param minWidth the minimum width in pixels
	 * @param name the breakpoint name
	 */
	Breakpoint(int minWidth, String name) {
		this.minWidth = minWidth;
		this.name = name;
	}

	/**
	 * Gets the minimum width for this breakpoint in pixels.
	 *
	 * @return the minimum width in pixels
	 */
	public int getMinWidth() {
		return minWidth;
	}

	/**
	 * Gets the name of this breakpoint.
	 *
	 * @return the breakpoint name (xs, sm, md, lg, xl, xxl)
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the media query string for this breakpoint.
	 * For XS (no minimum), returns an empty string as it represents base styles.
	 *
	 * @return the media query string, or empty string for XS
	 */
	public String getMediaQuery() {
		// Only XS has a zero minimum. The empty string marks base styles. Hide, Show and
		// ResponsiveStyle test for it with isEmpty() and then emit no media wrapper.
		if (minWidth == 0) {
			return "";
		}
		return "@media (min-width: " + minWidth + "px)";
	}

	/**
	 * Gets the media query condition string (without @media prefix).
	 *
	 * @return the condition string, or empty string for XS
	 */
	public String getCondition() {
		if (minWidth == 0) {
			return "";
		}
		return "(min-width: " + minWidth + "px)";
	}

	/**
	 * Gets the maximum width media query (for "below this breakpoint").
	 * Returns an empty string for XS since nothing lies below it.
	 *
	 * @return the media query for max-width, or empty string for XS
	 */
	public String getMaxWidthMediaQuery() {
		if (minWidth == 0) {
			return "";
		}
		// The upper bound is one pixel under this breakpoint's minimum, so the two ranges never
		// overlap. MD gives max-width: 767px, while MD itself starts at 768px.
		return "@media (max-width: " + (minWidth - 1) + "px)";
	}

	/**
	 * Gets the maximum width condition string.
	 *
	 * @return the condition string, or empty string for XS
	 */
	public String getMaxWidthCondition() {
		if (minWidth == 0) {
			return "";
		}
		return "(max-width: " + (minWidth - 1) + "px)";
	}

	/**
	 * Returns the breakpoint that matches the given name.
	 *
	 * @param name the breakpoint name (xs, sm, md, lg, xl, xxl)
	 * @return the matching breakpoint, or null if not found
	 */
	public static Breakpoint fromName(String name) {
		for (Breakpoint bp : values()) {
			// The match ignores case, so "MD" and "md" both match. A null name matches nothing and
			// returns null.
			if (bp.name.equalsIgnoreCase(name)) {
				return bp;
			}
		}
		return null;
	}

	/**
	 * Gets the next larger breakpoint.
	 *
	 * @return the next breakpoint, or null if this is XXL
	 */
	public Breakpoint next() {
		Breakpoint[] all = values();
		// This relies on the constants being declared in ascending minWidth order. Reordering them
		// changes next(), previous() and the fallback in ResponsiveValue.get().
		int index = this.ordinal();
		if (index < all.length - 1) {
			return all[index + 1];
		}
		return null;
	}

	/**
	 * Gets the previous smaller breakpoint.
	 *
	 * @return the previous breakpoint, or null if this is XS
	 */
	public Breakpoint previous() {
		int index = this.ordinal();
		if (index > 0) {
			return values()[index - 1];
		}
		return null;
	}

	@Override
	public String toString() {
		// This returns the lowercase name, not the constant name, so valueOf(toString()) fails.
		// Use fromName() to parse it back.
		return name;
	}
}
