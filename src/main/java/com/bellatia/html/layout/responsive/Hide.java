package com.bellatia.html.layout.responsive;

import com.bellatia.html.Element;
import com.bellatia.html.StyledElement;
import com.bellatia.html.elements.Style;

/**
 * Hide is a responsive element that conditionally hides its content based on
 * the current viewport width with specified breakpoints.
 * 
 * Usage:
 * - {@code Hide.from(Breakpoint.LG, content)} - hides content at LG and above
 * - {@code Hide.below(Breakpoint.LG)} - hides content below LG
 * - {@code Hide.only(Breakpoint.SM)} - hides content only at SM size
 * - {@code Hide.between(Breakpoint.SM, Breakpoint.LG)} - hides content between SM and LG
 */
public class Hide extends StyledElement<Hide> {

	/**
	 * The element id is appended to this prefix, so each Hide owns one style element. The prefix
	 * differs from Show's.
	 */
	private static final String STYLE_ID_PREFIX = "bellatia-hide-styles-";
	
	private String mediaQuery;
	private boolean styleAdded = false;

	/**
	 * Creates a new Hide element. Use static factory methods to construct.
	 */
	private Hide() {
		super("div");
	}

	/**
	 * Creates a Hide element that hides content at the specified breakpoint and above.
	 *
	 * @param breakpoint the breakpoint at which to start hiding
	 * @return a new Hide element
	 */
	public static Hide from(Breakpoint breakpoint) {
		Hide hide = new Hide();
		// For XS the query is empty, so addResponsiveStyle() adds no rule and the content is never
		// hidden.
		hide.mediaQuery = breakpoint.getMediaQuery();
		return hide;
	}

	/**
	 * Creates a Hide element with content that hides at the specified breakpoint and above.
	 *
	 * @param breakpoint the breakpoint at which to start hiding
	 * @param content the elements to hide
	 * @return a new Hide element
	 */
	public static Hide from(Breakpoint breakpoint, Element<?> content) {
		Hide hide = from(breakpoint);
		hide.addElement(content);
		return hide;
	}

	/**
	 * Creates a Hide element that hides content below the specified breakpoint.
	 * The content will be visible from the breakpoint and above.
	 *
	 * @param breakpoint the breakpoint below which to hide
	 * @return a new Hide element
	 */
	public static Hide below(Breakpoint breakpoint) {
		Hide hide = new Hide();
		// The same holds for below(XS): the query is empty and nothing is hidden.
		hide.mediaQuery = breakpoint.getMaxWidthMediaQuery();
		return hide;
	}

	/**
	 * Creates a Hide element with content that hides below the specified breakpoint.
	 *
	 * @param breakpoint the breakpoint below which to hide
	 * @param content the elements to hide
	 * @return a new Hide element
	 */
	public static Hide below(Breakpoint breakpoint, Element<?> content) {
		Hide hide = below(breakpoint);
		hide.addElement(content);
		return hide;
	}

	/**
	 * Creates a Hide element that hides content only at the specified breakpoint 
	 * (and not at the next larger breakpoint).
	 *
	 * @param breakpoint the breakpoint at which to hide
	 * @return a new Hide element
	 */
	public static Hide only(Breakpoint breakpoint) {
		Hide hide = new Hide();
		Breakpoint next = breakpoint.next();
		if (next != null) {
			// The upper bound is one pixel under the next breakpoint, so only(SM) hides 640px to
			// 767px. XXL has no next breakpoint, so its range is open-ended.
			hide.mediaQuery = "@media (min-width: " + breakpoint.getMinWidth() + "px) and (max-width: " + 
					(next.getMinWidth() - 1) + "px)";
		} else {
			hide.mediaQuery = breakpoint.getMediaQuery();
		}
		return hide;
	}

	/**
	 * Creates a Hide element with content that hides only at the specified breakpoint.
	 *
	 * @param breakpoint the breakpoint at which to hide
	 * @param content the elements to hide
	 * @return a new Hide element
	 */
	public static Hide only(Breakpoint breakpoint, Element<?> content) {
		Hide hide = only(breakpoint);
		hide.addElement(content);
		return hide;
	}

	/**
	 * Creates a Hide element that hides content between two breakpoints (inclusive).
	 * The content will be visible below the minBreakpoint and above the maxBreakpoint.
	 *
	 * @param minBreakpoint the lower breakpoint (inclusive)
	 * @param maxBreakpoint the upper breakpoint (inclusive)
	 * @return a new Hide element
	 */
	public static Hide between(Breakpoint minBreakpoint, Breakpoint maxBreakpoint) {
		Hide hide = new Hide();
		// Using the breakpoint after maxBreakpoint makes the upper end inclusive: between(SM, LG)
		// hides 640px to 1279px. The order of the two arguments is not checked.
		Breakpoint next = maxBreakpoint.next();
		if (next != null) {
			hide.mediaQuery = "@media (min-width: " + minBreakpoint.getMinWidth() + "px) and (max-width: " + 
					(next.getMinWidth() - 1) + "px)";
		} else {
			hide.mediaQuery = "@media (min-width: " + minBreakpoint.getMinWidth() + "px)";
		}
		return hide;
	}

	/**
	 * Creates a Hide element with content that hides between two breakpoints.
	 *
	 * @param minBreakpoint the lower breakpoint (inclusive)
	 * @param maxBreakpoint the upper breakpoint (inclusive)
	 * @param content the elements to hide
	 * @return a new Hide element
	 */
	public static Hide between(Breakpoint minBreakpoint, Breakpoint maxBreakpoint, Element<?> content) {
		Hide hide = between(minBreakpoint, maxBreakpoint);
		hide.addElement(content);
		return hide;
	}

	@Override
	protected void initialize() {
		super.initialize();
		// Add the responsive style to the head during initialization
		addResponsiveStyle();
	}

	/**
	 * Adds the responsive CSS style to the document head.
	 */
	private void addResponsiveStyle() {
		// styleAdded keeps a repeated initialize() from adding a second style element.
		if (styleAdded || mediaQuery == null || mediaQuery.isEmpty()) {
			return;
		}

		// The rule targets this id, so the id in use at initialization must be the one the element
		// is rendered with.
		String elementId = getId();
		String css = buildCss(elementId);

		Style style = new Style<>(css);
		style.setId(STYLE_ID_PREFIX + elementId);

		if (getPage() != null && getPage().getHead() != null) {
			getPage().getHead().addElement(style);
		}
		// This is set even when there was no page or head, so no later call retries.
		styleAdded = true;
	}

	/**
	 * Builds the CSS for the responsive style.
	 *
	 * @param elementId the element's ID
	 * @return the CSS string
	 */
	private String buildCss(String elementId) {
		StringBuilder css = new StringBuilder();
		css.append(mediaQuery).append(" { ");
		// !important lets the hide rule win over inline or other display declarations on the
		// element.
		css.append("#").append(elementId).append(" { display: none !important; } ");
		css.append("}");
		return css.toString();
	}
}
