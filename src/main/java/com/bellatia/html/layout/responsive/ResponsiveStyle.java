package com.bellatia.html.layout.responsive;

import com.bellatia.html.Element;
import com.bellatia.html.elements.Style;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * ResponsiveStyle is a utility class for applying responsive styles to elements.
 * It generates CSS media queries and applies them to specified elements.
 * 
 * Usage:
 * <pre>
 * ResponsiveStyle.forElement(myElement)
 *     .property("display", "none")
 *     .at(Breakpoint.MD, "display", "block")
 *     .at(Breakpoint.LG, "display", "flex")
 *     .apply();
 * </pre>
 */
public class ResponsiveStyle {

	private static final String STYLE_ID_PREFIX = "bellatia-responsive-";
	
	private final Element<?> element;
	private final String selector;
	/**
	 * EnumMap iterates in declaration order, so toCss() emits XS first and then ascending
	 * min-width queries. With equal specificity, the wider breakpoint's rule comes later and wins.
	 */
	private final EnumMap<Breakpoint, List<PropertyValue>> breakpointStyles;

	/**
	 * Represents a CSS property-value pair.
	 */
	private static class PropertyValue {
		final String property;
		final String value;
		
		PropertyValue(String property, String value) {
			this.property = property;
			this.value = value;
		}
	}

	/**
	 * Private constructor for internal use.
	 */
	private ResponsiveStyle(Element<?> element, String selector) {
		this.element = element;
		this.selector = selector;
		this.breakpointStyles = new EnumMap<>(Breakpoint.class);
	}

	/**
	 * Creates a ResponsiveStyle for a specific element.
	 * 
	 * @param element the element to style
	 * @return a new ResponsiveStyle instance
	 */
	public static ResponsiveStyle forElement(Element<?> element) {
		// The selector is fixed here from the element's current id, so a later id change is not
		// reflected.
		return new ResponsiveStyle(element, "#" + element.getId());
	}

	/**
	 * Creates a ResponsiveStyle for a CSS selector.
	 * 
	 * @param selector the CSS selector (e.g., ".container", "#myId", "div")
	 * @return a new ResponsiveStyle instance
	 */
	public static ResponsiveStyle forSelector(String selector) {
		// With no element, toStyleElement() sets no id and apply() adds nothing. The caller must
		// place the style element.
		return new ResponsiveStyle(null, selector);
	}

	/**
	 * Adds a style property for the base (XS) breakpoint. This is the default style
	 * that applies to all screen sizes before any breakpoint-specific overrides.
	 * 
	 * @param property the CSS property name (e.g., "display", "visibility", "width")
	 * @param value the CSS value (e.g., "none", "visible", "100%")
	 * @return this style for chaining
	 */
	public ResponsiveStyle property(String property, String value) {
		return at(Breakpoint.XS, property, value);
	}

	/**
	 * Adds a style property for a specific breakpoint.
	 * 
	 * @param breakpoint the breakpoint at which to apply the style
	 * @param property the CSS property name (e.g., "display", "visibility", "width")
	 * @param value the CSS value (e.g., "none", "visible", "100%")
	 * @return this style for chaining
	 */
	public ResponsiveStyle at(Breakpoint breakpoint, String property, String value) {
		// Repeated calls for the same breakpoint and property append rather than replace. Both
		// declarations are emitted and the later one wins in CSS.
		breakpointStyles.computeIfAbsent(breakpoint, k -> new ArrayList<>())
				.add(new PropertyValue(property, value));
		return this;
	}

	/**
	 * Shorthand for adding a style property at the SM breakpoint and above.
	 * 
	 * @param property the CSS property name
	 * @param value the CSS value
	 * @return this style for chaining
	 */
	public ResponsiveStyle sm(String property, String value) {
		return at(Breakpoint.SM, property, value);
	}

	/**
	 * Shorthand for adding a style property at the MD breakpoint and above.
	 * 
	 * @param property the CSS property name
	 * @param value the CSS value
	 * @return this style for chaining
	 */
	public ResponsiveStyle md(String property, String value) {
		return at(Breakpoint.MD, property, value);
	}

	/**
	 * Shorthand for adding a style property at the LG breakpoint and above.
	 * 
	 * @param property the CSS property name
	 * @param value the CSS value
	 * @return this style for chaining
	 */
	public ResponsiveStyle lg(String property, String value) {
		return at(Breakpoint.LG, property, value);
	}

	/**
	 * Shorthand for adding a style property at the XL breakpoint and above.
	 * 
	 * @param property the CSS property name
	 * @param value the CSS value
	 * @return this style for chaining
	 */
	public ResponsiveStyle xl(String property, String value) {
		return at(Breakpoint.XL, property, value);
	}

	/**
	 * Shorthand for adding a style property at the XXL breakpoint.
	 * 
	 * @param property the CSS property name
	 * @param value the CSS value
	 * @return this style for chaining
	 */
	public ResponsiveStyle xxl(String property, String value) {
		return at(Breakpoint.XXL, property, value);
	}

	/**
	 * Generates the CSS string for this responsive style.
	 * 
	 * @return the CSS string with media queries
	 */
	public String toCss() {
		StringBuilder css = new StringBuilder();

		for (Map.Entry<Breakpoint, List<PropertyValue>> entry : breakpointStyles.entrySet()) {
			Breakpoint bp = entry.getKey();
			List<PropertyValue> props = entry.getValue();

			if (props.isEmpty()) {
				continue;
			}

			String mediaQuery = bp.getMediaQuery();

			// Only XS has an empty query, so its declarations become plain rules that apply at
			// every width.
			if (mediaQuery.isEmpty()) {
				// XS - base styles without media query
				css.append(selector).append(" { ");
				for (PropertyValue pv : props) {
					// Property and value are written verbatim, with no escaping or validation.
					css.append(pv.property).append(": ").append(pv.value).append("; ");
				}
				css.append("}\n");
			} else {
				// Responsive styles with media query
				css.append(mediaQuery).append(" { ");
				css.append(selector).append(" { ");
				for (PropertyValue pv : props) {
					css.append(pv.property).append(": ").append(pv.value).append("; ");
				}
				// This closes the selector block and then the media block.
				css.append("} }\n");
			}
		}

		return css.toString();
	}

	/**
	 * Creates a Style element with the CSS for this responsive style.
	 * The style can be added to a page's head.
	 * 
	 * @return a new Style element
	 */
	public Style toStyleElement() {
		// Each call rebuilds the CSS from the current map, so later at() calls appear in the next
		// style element.
		Style style = new Style<>(toCss());
		if (element != null) {
			style.setId(STYLE_ID_PREFIX + element.getId());
		}
		return style;
	}

	/**
	 * Applies this responsive style to the page's head.
	 * 
	 * @return this style for chaining
	 */
	public ResponsiveStyle apply() {
		// This does nothing unless the element is already attached to a page with a head, so call
		// it after attachment.
		if (element != null && element.getPage() != null && element.getPage().getHead() != null) {
			element.getPage().getHead().addElement(toStyleElement());
		}
		return this;
	}

	// ==================== Static Convenience Methods ====================

	/**
	 * Applies a ResponsiveValue as responsive styles for a property.
	 * The base value is set with no media query, and values at other
	 * breakpoints are applied with media queries.
	 * 
	 * @param element the element to style
	 * @param property the CSS property name
	 * @param values the responsive values
	 */
	public static void applyProperty(Element<?> element, String property, ResponsiveValue<String> values) {
		ResponsiveStyle style = ResponsiveStyle.forElement(element);
		// Each breakpoint's value becomes one declaration, and XS is emitted without a media
		// query.
		values.forEach((breakpoint, value) -> style.at(breakpoint, property, value));
		style.apply();
	}

	/**
	 * Applies a ResponsiveValue as responsive styles for a property.
	 * Numeric values are converted to pixels.
	 * 
	 * @param element the element to style
	 * @param property the CSS property name
	 * @param values the responsive numeric values (will be converted to px)
	 */
	public static void applyPropertyPx(Element<?> element, String property, ResponsiveValue<Integer> values) {
		ResponsiveStyle style = ResponsiveStyle.forElement(element);
		// Each integer gets a px suffix, so 16 becomes "16px".
		values.forEach((breakpoint, value) -> style.at(breakpoint, property, value + "px"));
		style.apply();
	}
}
