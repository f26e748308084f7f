package com.bellatia.html.layout.responsive;

import com.bellatia.html.Element;
import com.bellatia.html.StyledElement;
import com.bellatia.html.elements.Style;

/**
 * Show is a responsive element that conditionally displays its content based on
 * the current viewport width with specified breakpoints. In contrast to Hide,
 * Show defaults to not displaying the content and reveals it at specified breakpoints.
 * 
 * Usage:
 * - {@code Show.from(Breakpoint.LG, content)} - shows content at LG and above
 * - {@code Show.below(Breakpoint.LG)} - shows content below LG
 * - {@code Show.only(Breakpoint.SM)} - shows content only at SM size
 * - {@code Show.between(Breakpoint.SM, Breakpoint.LG)} - shows content between SM and LG
 */
public class Show extends StyledElement<Show> {

	private static final String STYLE_ID_PREFIX = "bellatia-show-styles-";
	
	private String mediaQuery;
	private boolean styleAdded = false;

	/**
	 * Creates a new Show element. Use static factory methods to construct.
	 * The element is hidden by default via inline style.
	 */
	private Show() {
		super("div");
		// Hide by default
		setDisplay("none");
	}

	/**
	 * Creates a Show element that shows content at the specified breakpoint and above.
	 *
	 * @param breakpoint the breakpoint at which to start showing
	 * @return a new Show element
	 */
	public static Show from(Breakpoint breakpoint) {
		Show show = new Show();
		// For XS the query is empty, so no rule is added and the content is shown inline at every
		// width.
		show.mediaQuery = breakpoint.getMediaQuery();
		if (show.mediaQuery == null || show.mediaQuery.isEmpty()) {
			show.setDisplay("block");
		}
		return show;
	}

	/**
	 * Creates a Show element with content that shows at the specified breakpoint and above.
	 *
	 * @param breakpoint the breakpoint at which to start showing
	 * @param content the elements to show
	 * @return a new Show element
	 */
	public static Show from(Breakpoint breakpoint, Element<?> content) {
		Show show = from(breakpoint);
		show.addElement(content);
		return show;
	}

	/**
	 * Creates a Show element that shows content below the specified breakpoint.
	 * The content will be hidden from the breakpoint and above.
	 *
	 * @param breakpoint the breakpoint below which to show
	 * @return a new Show element
	 */
	public static Show below(Breakpoint breakpoint) {
		Show show = new Show();
		// The same holds for below(XS): the query is empty, no rule is added, and the content is
		// never shown.
		show.mediaQuery = breakpoint.getMaxWidthMediaQuery();
		return show;
	}

	/**
	 * Creates a Show element with content that shows below the specified breakpoint.
	 *
	 * @param breakpoint the breakpoint below which to show
	 * @param content the elements to show
	 * @return a new Show element
	 */
	public static Show below(Breakpoint breakpoint, Element<?> content) {
		Show show = below(breakpoint);
		show.addElement(content);
		return show;
	}

	/**
	 * Creates a Show element that shows content only at the specified breakpoint 
	 * (and not at the next larger breakpoint).
	 *
	 * @param breakpoint the breakpoint at which to show
	 * @return a new Show element
	 */
	public static Show only(Breakpoint breakpoint) {
		Show show = new Show();
		Breakpoint next = breakpoint.next();
		if (next != null) {
			// The upper bound is one pixel under the next breakpoint, so only(MD) shows 768px to
			// 1023px. XXL has no next breakpoint, so its range is open-ended.
			show.mediaQuery = "@media (min-width: " + breakpoint.getMinWidth() + "px) and (max-width: " + 
					(next.getMinWidth() - 1) + "px)";
		} else {
			show.mediaQuery = breakpoint.getMediaQuery();
		}
		return show;
	}

	/**
	 * Creates a Show element with content that shows only at the specified breakpoint.
	 *
	 * @param breakpoint the breakpoint at which to show
	 * @param content the elements to show
	 * @return a new Show element
	 */
	public static Show only(Breakpoint breakpoint, Element<?> content) {
		Show show = only(breakpoint);
		show.addElement(content);
		return show;
	}

	/**
	 * Creates a Show element that shows content between two breakpoints (inclusive).
	 * The content will be hidden below the minBreakpoint and above the maxBreakpoint.
	 *
	 * @param minBreakpoint the lower breakpoint (inclusive)
	 * @param maxBreakpoint the upper breakpoint (inclusive)
	 * @return a new Show element
	 */
	public static Show between(Breakpoint minBreakpoint, Breakpoint maxBreakpoint) {
		Show show = new Show();
		// The breakpoint after maxBreakpoint makes the upper end inclusive: between(SM, LG) shows
		// 640px to 1279px. The order of the two arguments is not checked.
		Breakpoint next = maxBreakpoint.next();
		if (next != null) {
			show.mediaQuery = "@media (min-width: " + minBreakpoint.getMinWidth() + "px) and (max-width: " + 
					(next.getMinWidth() - 1) + "px)";
		} else {
			show.mediaQuery = "@media (min-width: " + minBreakpoint.getMinWidth() + "px)";
		}
		return show;
	}

	/**
	 * Creates a Show element with content that shows between two breakpoints.
	 *
	 * @param minBreakpoint the lower breakpoint (inclusive)
	 * @param maxBreakpoint the upper breakpoint (inclusive)
	 * @param content the elements to show
	 * @return a new Show element
	 */
	public static Show between(Breakpoint minBreakpoint, Breakpoint maxBreakpoint, Element<?> content) {
		Show show = between(minBreakpoint, maxBreakpoint);
		show.addElement(content);
		return show;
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

		String elementId = getId();
		String css = buildCss(elementId);

		Style style = new Style<>(css);
		// This prefix differs from Hide's, so a Show and a Hide never share a style id.
		style.setId(STYLE_ID_PREFIX + elementId);

		if (getPage() != null && getPage().getHead() != null) {
			getPage().getHead().addElement(style);
		}
		// This is set even when there was no page or head. No later call retries, and the content
		// then stays hidden.
		styleAdded = true;
	}

	/**
	 * Builds the CSS for the responsive style.
	 * For Show element, we need to override the default display:none.
	 *
	 * @param elementId the element's ID
	 * @return the CSS string
	 */
	private String buildCss(String elementId) {
		StringBuilder css = new StringBuilder();
		css.append(mediaQuery).append(" { ");
		// Shown content becomes display:block whatever its usual display. !important beats the
		// inline none set in the constructor.
		css.append("#").append(elementId).append(" { display: block !important; } ");
		css.append("}");
		return css.toString();
	}
}
