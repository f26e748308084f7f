/*
 * Builds the CSS declarations for one element as a map from property name to value text, and
 * renders them either as "name: value; " pairs or wrapped as a style="..." attribute. Nearly every
 * setter turns its argument into text and ends in addAttribute. The argument may be an enum
 * constant, a Color, a Units measure such as Px or Pt, a number or a format string. addAttribute
 * stores the value, or deletes the property and its -moz-, -webkit- and -o- variants when the
 * value is null or blank. addAttribute and removeAttribute raise a shared modified flag only when
 * the map really changes, and wasModified reports and clears that flag, so a caller can poll for
 * changes between renders. The filter and transform helpers edit one function inside an existing
 * space-separated list instead of replacing the whole value.
 */
package com.bellatia.css;

import com.bellatia.AttributeMap;
import com.bellatia.css.color.Color;
import com.bellatia.css.units.Pt;
import com.bellatia.css.units.Px;
import com.bellatia.css.units.Units;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CssStyle implements CssStyleIntf<CssStyle> {

	private AttributeMap attributes = new AttributeMap();
	/**
	 * When true, getAttributesString appends the three box-sizing declarations after the stored
	 * entries. This flag is not a map entry, so removeAttribute, isEmpty and getAttributes ignore
	 * it, and toString still returns an empty string when the map is empty. It starts false.
	 */
	private boolean useBorderBoxModel = false;
	
	// Set whenever an attribute is added, changed or removed; cleared by wasModified()
	private boolean modified = false;
	
	public CssStyle() {
		super();
	}
	
	/**
	 * A null source gives an empty style. The copy's modified flag starts false, because setStyle
	 * writes the map directly rather than through addAttribute, so wasModified on a fresh copy
	 * returns false.
	 */
	public CssStyle(CssStyle style) {
		super();
		setStyle(style);
	}
	
	/**
	 * Overlays another style's entries onto this one. Keys present in both take the source value,
	 * keys found only here stay, and nothing is removed. The source is read through getAttributes,
	 * which returns a fresh map, and each value is put straight into the internal map. As a result
	 * the modified flag is not raised and no blank-value or vendor-prefix handling runs. A null
	 * source is ignored.
	 */
	public final void setStyle(CssStyle style) {
		if (style!=null) {
			AttributeMap copy = style.getAttributes();
			for (String name : copy.keySet()) {
				String value = copy.get(name);
				attributes.put(name, value);
			}
		}
	}
	
	// The CSS Text string should be of the format 
	// "name1:value1;name2:value2;..."
	public CssStyle(String cssText) {
		super();
		// The text must be non-null, because setCssText calls split on it without a check.
		setCssText(cssText);
	}

	// The CSS Text string should be of the format 
	// "name1:value1;name2:value2;..."
	public final boolean setCssText(String cssText) {
		// This local flag shadows the field of the same name. The field is still raised inside
		// addAttribute for each real change; this local only forms the return value.
		boolean modified = false;
		// Splits on every semicolon, so a value that itself contains one is cut in two.
		// String.split drops trailing empty pieces, and an empty piece in the middle has no colon
		// and is skipped below. For "color: red; margin:0;" the pieces are "color: red" and "
		// margin:0".
		String [] pairs = cssText.split(";");
		for (String pair1 : pairs) {
			// Only the first colon ends the name, so a value such as url(http://...) keeps its own.
			String [] pair = pair1.split(":", 2);
			// Pieces without a colon fail the length test, so addAttribute is never called for
			// them. Name and value are trimmed, so " margin:0" stores margin as "0". A piece such
			// as "color:" yields an empty value, which removes color and its vendor forms.
			if ((pair.length == 2) && addAttribute(pair[0].trim(), pair[1].trim())) {
				modified = true;
			}
		}
		return modified;
	}	

	/**
	 * The suffix is appended before delegating, so addAttribute("color", "red", true) stores "red
	 * !important". Because the flag becomes part of the text, a later addAttribute("color", "red")
	 * compares unequal, counts as a change and replaces it.
	 */
	public final boolean addAttribute(String name, String value, 
			boolean important) {
		if (important) {
			value += " !important";
		}
		return addAttribute(name, value);
	}

	/**
	 * Central write path for the setters. A null or blank value is turned into a removal through
	 * removeAttribute, which also drops the vendor-prefixed forms. Any other value is stored
	 * unless the key already holds an equal string. The method returns true, and sets the modified
	 * flag, only when the map actually changed.
	 */
	public final boolean addAttribute(String name, String value) {
		boolean changed = false;
		if ((value == null) || value.trim().isEmpty()) {
			// An empty value removes the attribute
			changed = removeAttribute(name);
		} else {
			// The comparison is an exact string match, and values are stored untrimmed, so "red"
			// and "red " count as different. Writing "red" twice returns true the first time and
			// false the second, so a repeated identical write is not reported by wasModified.
			if (!attributes.containsKey(name) || 
					!(attributes.get(name).equals(value))) {
				attributes.put(name, value);
				changed = true;
			}
		}
		if (changed) {
			modified = true;
		}
		return changed;
	}
	
	/**
	 * Applies each entry through addAttribute in the map's own iteration order, so a null or blank
	 * value in the map removes that property. The result is true if at least one entry changed the
	 * style.
	 */
	public final boolean addAttributes(Map<String, String> attrs) {
		boolean modified = false;
    	for (String name : attrs.keySet()) {
    		if (addAttribute(name, attrs.get(name)))
    			modified = true;
    	}
    	return modified;
	}
	
	/**
	 * Deletes the name itself plus its -moz-, -webkit- and -o- forms. For example,
	 * removeAttribute("transition") deletes "transition", "-moz-transition", "-webkit-transition"
	 * and "-o-transition", whichever exist, and returns true if any of them was present. An -ms-
	 * form is not covered, which is why setTextSelectDisabled removes -ms-user-select by its own
	 * key.
	 */
	public final boolean removeAttribute(String name) {
		boolean removed = false;
		String modname;
		if (attributes.containsKey(name)) {
			attributes.remove(name);
			removed = true;
		}
		// Remove all vendor specific variants of this name too
		modname = "-moz-" + name;
		if (attributes.containsKey(modname)) {
			attributes.remove(modname);
			removed = true;
		}
		modname = "-webkit-" + name;
		if (attributes.containsKey(modname)) {
			attributes.remove(modname);
			removed = true;
		}
		modname = "-o-" + name;
		if (attributes.containsKey(modname)) {
			attributes.remove(modname);
			removed = true;
		}
		if (removed) {
			modified = true;
		}
		return removed;
	}

	/**
	 * Applies every entry of another style through addAttribute. Unlike setStyle, it therefore
	 * raises the modified flag and reports whether anything changed. The argument must be
	 * non-null. Equal values do not count as changes, so merging a style into an identical one
	 * returns false.
	 */
	public final boolean merge(CssStyle style) {
		boolean modified = false;
		AttributeMap newAttrs = style.getAttributes();
		for (String name : newAttrs.keySet()) {
			if (addAttribute(name, newAttrs.get(name))) {
				modified = true;
			}
		}
		return modified;
	}
	
	public final boolean isEmpty() {
		return attributes.isEmpty();
	}

	/**
	 * Returns a new AttributeMap filled with putAll, so adding or removing keys in the result
	 * leaves this style unchanged.
	 */
	public final AttributeMap getAttributes() {
		AttributeMap attrs = new AttributeMap();
		attrs.putAll(attributes);
		return attrs;
	}
	
	/**
	 * Returns the stored text, including any " !important" suffix, or null when the property was
	 * never set or has been removed. setFilterFunction and setTransformFunction read the current
	 * function list through this method.
	 */
	public final String getAttribute(String name) {
		return attributes.get(name);
	}
	
	public final boolean wasModified() {
		// Reports whether the style changed since the last call and resets the flag
		boolean result =  modified;
		modified = false;
		return result;
	}
	
	public final String getAttributesString() {
		return getAttributesString(false);
	}
	
	/**
	 * Renders each entry as "name: value; " in AttributeMap's iteration order, followed by the
	 * box-sizing group when useBorderBoxModel is set. With color set to red and width set to 10px,
	 * and the map yielding those keys in that order, the result is "color: red; width: 10px; ". An
	 * empty style with the flag unset gives an empty string.
	 */
	public final String getAttributesString(boolean pretty) {
		StringBuilder sb = new StringBuilder();
		AttributeMap attrs = new AttributeMap(attributes);
		if (attrs.size()>0) {
			for (Iterator it = attrs.keySet().iterator(); it.hasNext();) {
				String name = (String) it.next();
				String value = attrs.get(name);
				sb.append(String.format("%s: %s; ", name, value));
				// Called after every declaration, including the box-sizing group; it only adds
				// anything when pretty is true.
				addNewLine(pretty, sb);
			}
		}
		if (useBorderBoxModel) { 
			sb.append("-webkit-box-sizing: border-box; -moz-box-sizing: border-box; box-sizing: border-box; ");
			addNewLine(pretty, sb);
		}
		return sb.toString();
	}
	
	@Override
	public final String toString() {
		// Wraps the non-pretty attribute string for use inside an HTML tag, so one color entry
		// gives style="color: red; ". An empty map returns an empty string rather than an empty
		// style attribute.
		StringBuilder sb = new StringBuilder();
		if (attributes.size()>0) {
			sb.append("style=\"");
			sb.append(getAttributesString());
			sb.append("\"");
		}
		return sb.toString();
	}
	
    @Override
	public CssStyle setKeyFrames(String attrValue) {
		addAttribute("@keyframes", attrValue);
		return this;
	}

	@Override
	public CssStyle setAnimation(String attrValue) {
		addAttribute("animation", attrValue);
		return this;
	}

	@Override
	public CssStyle setAnimationDelay(String attrValue) {
		addAttribute("animation-delay", attrValue);
		return this;
	}

	/**
	 * The int overload formats whole seconds and the long overload formats milliseconds. Java
	 * picks between them by the argument's static type: setAnimationDelay(2) stores "2s", while
	 * setAnimationDelay(2L), or a long variable holding 2, stores "2ms".
	 */
	@Override
	public CssStyle setAnimationDelay(int secs) {
		setAnimationDelay(String.format("%ds", secs));
		return this;
	}

	@Override
	public CssStyle setAnimationDelay(long msecs) {
		setAnimationDelay(String.format("%dms", msecs));
		return this;
	}

	@Override
	public CssStyle setAnimationDirection(String attrValue) {
		addAttribute("animation-direction", attrValue);
		return this;
	}

	@Override
	public CssStyle setAnimationDirection(AnimationDirection attrValue) {
		// The enum overloads in this class share one pattern. The constant is turned into its CSS
		// text, here through getValue, and a null constant is passed on as null. Since null
		// removes the property, an enum overload can clear a property as well as set it.
		setAnimationDirection(attrValue != null ? attrValue.getValue() : null);
		return this;
	}

	@Override
	public CssStyle setAnimationDuration(String attrValue) {
		addAttribute("animation-duration", attrValue);
		return this;
	}

	@Override
	public CssStyle setAnimationDuration(int secs) {
		// As with the delay overloads, setAnimationDuration(3) stores "3s" and
		// setAnimationDuration(3000L) stores "3000ms".
		setAnimationDuration(String.format("%ds", secs));
		return this;
	}

	@Override
	public CssStyle setAnimationDuration(long msecs) {
		setAnimationDuration(String.format("%dms", msecs));
		return this;
	}

	@Override
	public CssStyle setAnimationFillMode(String attrValue) {
		addAttribute("animation-fill-mode", attrValue);
		return this;
	}

	@Override
	public CssStyle setAnimationFillMode(AnimationFillMode attrValue) {
		setAnimationFillMode(attrValue != null ? attrValue.getValue() : null);
		return this;
	}

	@Override
	public CssStyle setAnimationIterationCount(String attrValue) {
		addAttribute("animation-iteration-count", attrValue);
		return this;
	}

	@Override
	public CssStyle setAnimationIterationCount(int count) {
		// Stores the count in decimal, so 3 becomes "3". The number is not range-checked, and a
		// negative count is passed through as text.
		setAnimationIterationCount(Integer.toString(count));
		return this;
	}
	
	@Override
	public CssStyle setAnimationIterationCount(AnimationIterationCount attrValue) {
		setAnimationIterationCount(attrValue != null ? attrValue.getValue() : null);
		return this;
	}
	
	@Override
	public CssStyle setAnimationName(String attrValue) {
		addAttribute("animation-name", attrValue);
		return this;
	}

	@Override
	public CssStyle setAnimationPlayState(String attrValue) {
		addAttribute("animation-play-state", attrValue);
		return this;
	}

	@Override
	public CssStyle setAnimationPlayState(AnimationPlayState attrValue) {
		setAnimationPlayState(attrValue != null ? attrValue.getValue() : null);
		return this;
	}

	@Override
	public CssStyle setAnimationTimingFunction(String attrValue) {
		addAttribute("animation-timing-function", attrValue);
		return this;
	}

	@Override
	public CssStyle setAnimationTimingFunction(AnimationTimingFunction attrValue) {
		setAnimationTimingFunction(attrValue != null ? attrValue.getValue() : null);
		return this;
	}

	@Override
	public CssStyle setAnimationTimingFunction(int intervals, boolean start) {
		// Builds the stepping function: setAnimationTimingFunction(4, true) stores "steps(4,
		// start)" and setAnimationTimingFunction(4, false) stores "steps(4, end)".
		setAnimationTimingFunction(String.format("steps(%d, %s)", intervals,
				(start) ? "start" : "end"));
		return this;		
	}

	@Override
	public CssStyle setAnimationTimingFunction(float n1, float n2,
			float n3, float n4) {
		// Locale.ROOT keeps the decimal separator a dot whatever the default locale is. %f writes
		// six decimals, so (0.25f, 0.1f, 0.25f, 1f) gives "cubic-bezier(0.250000, 0.100000,
		// 0.250000, 1.000000)". The transition version of this method omits the spaces after the
		// commas.
		setAnimationTimingFunction(String.format(Locale.ROOT, "cubic-bezier(%f, %f, %f, %f)", 
				n1, n2, n3, n4));
		return this;		
	}
	
    @Override
	public CssStyle setBackground(String attrValue) {
		addAttribute("background", attrValue);
		return this;
	}

	@Override
	public CssStyle setBackground(Color color) {
		// Color overloads store the text from Color.getHtmlString; a null color removes the
		// property.
		setBackground((color != null) ? color.getHtmlString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBackgroundAttachment(String attrValue) {
		addAttribute("background-attachment", attrValue);
		return this;
	}

	@Override
	public CssStyle setBackgroundAttachment(BackgroundAttachment attrValue) {
		setBackgroundAttachment((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBackgroundBlendMode(String attrValue) {
		addAttribute("background-blend-mode", attrValue);
		return this;
	}

	@Override
	public CssStyle setBackgroundBlendMode(BackgroundBlendMode attrValue) {
		setBackgroundBlendMode((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBackgroundColor(String attrValue) {
		addAttribute("background-color", attrValue);
		return this;
	}

	@Override
	public CssStyle setBackgroundColor(Color color) {
		setBackgroundColor((color != null) ? color.getHtmlString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBackgroundColor(BackgroundColor attrValue) {
		// background-color can be set three ways: as free text, from a Color through
		// getHtmlString, or from a BackgroundColor constant through getValue. All three write the
		// same key, so the last call wins.
		setBackgroundColor((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBackgroundImage(String url) {
		// Wraps the address in single quotes, so "img/a.png" is stored as "url('img/a.png')". A
		// null address removes background-image. An empty string, however, is wrapped into
		// "url('')", which is not blank and is therefore stored.
		if (url!=null) {
			url = String.format("url('%s')", url);
		}
		addAttribute("background-image", url);
		return this;
	}
	
	public final CssStyle setBackgroundImage(String url, String repeat) {
		// Sets image and repeat as two separate properties. A null repeat removes
		// background-repeat while the image is still set.
		setBackgroundImage(url);
		setBackgroundRepeat(repeat);
		return this;
	}

	public CssStyle setBackgroundImage(Gradient gradient) {
		// Stores the gradient's toString text under background-image. This is the same key the url
		// overload writes, so each replaces the other.
		addAttribute("background-image", (gradient != null) ? gradient.toString() : null);
		return this;
	}

	@Override
	public CssStyle setBackgroundPosition(String attrValue) {
		addAttribute("background-position", attrValue);
		return this;
	}

	@Override
	public CssStyle setBackgroundPosition(BackgroundPosition attrValue) {
		setBackgroundPosition((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBackgroundPosition(String xpos, String ypos) {
		// Joins both parts with one space, so ("left", "top") gives "left top".
		setBackgroundPosition(String.format("%s %s", xpos, ypos));
		return this;
	}

	@Override
	public CssStyle setBackgroundPosition(int xpos, int ypos) {
		setBackgroundPosition(new Px(xpos), new Px(ypos));
		return this;
	}

	@Override
	public CssStyle setBackgroundPosition(Units xpos, Units ypos) {
		// Each measure is turned into text with toString, so both arguments must be non-null. The
		// int overload above reaches this method with two Px values.
		setBackgroundPosition(String.format("%s %s", xpos.toString(), ypos.toString()));
		return this;
	}

	@Override
	public CssStyle setBackgroundRepeat(String attrValue) {
		addAttribute("background-repeat", attrValue);
		return this;
	}

	@Override
	public CssStyle setBackgroundRepeat(BackgroundRepeat attrValue) {
		setBackgroundRepeat((attrValue != null) ? 
				attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBackgroundClip(String attrValue) {
		addAttribute("background-clip", attrValue);
		return this;
	}

	@Override
	public CssStyle setBackgroundClip(BackgroundClip attrValue) {
		setBackgroundClip((attrValue!=null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBackgroundOrigin(String attrValue) {
		addAttribute("background-origin", attrValue);
		return this;
	}

	@Override
	public CssStyle setBackgroundOrigin(BackgroundOrigin attrValue) {
		setBackgroundOrigin((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBackgroundSize(String attrValue) {
		addAttribute("background-size", attrValue);
		return this;
	}

	@Override
	public CssStyle setBackgroundSize(BackgroundSize attrValue) {
		setBackgroundSize((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBackgroundSize(String width, String height) {
		// Joins width and height with a space, so ("100%", "auto") gives "100% auto". The int form
		// wraps both numbers in Px and the Units form calls toString on each.
		setBackgroundSize(String.format("%s %s", width, height));
		return this;
	}

	@Override
	public CssStyle setBackgroundSize(int width, int height) {
		setBackgroundSize(new Px(width), new Px(height));
		return this;
	}

	@Override
	public CssStyle setBackgroundSize(Units width, Units height) {
		setBackgroundSize(String.format("%s %s", width.toString(), height.toString()));
		return this;
	}

	@Override
	public CssStyle setClear(String attrValue) {
		addAttribute("clear", attrValue);
		return this;
	}

	@Override
	public CssStyle setClear(Clear attrValue) {
		setClear((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setClip(String attrValue) {
		addAttribute("clip", attrValue);
		return this;
	}

	@Override
	public CssStyle setClipPath(String attrValue) {
		addAttribute("clip-path", attrValue);
		return this;
	}

	public CssStyle setClipPath(ClipPath clipPath) {
		// The ClipPath object's toString text becomes the clip-path value, and a null object
		// removes it.
		addAttribute("clip-path", (clipPath != null) ? clipPath.toString() : null);
		return this;
	}

	@Override
	public CssStyle setDisplay(String attrValue) {
		addAttribute("display", attrValue);
		return this;
	}

	@Override
	public CssStyle setDisplay(Display attrValue) {
		setDisplay((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setFloat(String attrValue) {
		addAttribute("float", attrValue);
		return this;
	}

	@Override
	public CssStyle setFloat(Float attrValue) {
		setFloat((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setMargin(String attrValue) {
		addAttribute("margin", attrValue);
		return this;
	}

	@Override
	public CssStyle setMargin(int pixels) {
		// The int length overloads throughout this class wrap the number in Px and hand it to the
		// Units overload, which stores that measure's toString text.
		setMargin(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setMargin(Units units) {
		// Writes the four side properties rather than the margin shorthand. So setMargin(8) does
		// not replace a value set earlier with setMargin("4px"); both keys stay in the map and
		// both are rendered. A null Units removes all four sides.
		setMarginTop((units != null) ? units.toString(): (String) null);
		setMarginRight((units != null) ? units.toString(): (String) null);
		setMarginBottom((units != null) ? units.toString(): (String) null);
		setMarginLeft((units != null) ? units.toString(): (String) null);
		return this;
	}
	
	public final CssStyle setMargin(String top, String right, String bottom, String left) {
		// Sides follow the CSS order top, right, bottom, left. A null side removes only that
		// side's property.
		setMarginTop(top);
		setMarginRight(right);
		setMarginBottom(bottom);
		setMarginLeft(left);
		return this;
	}

	@Override
	public final CssStyle setMargin(int top, int right, int bottom, int left) {
		// Wraps each number in Px and sets the four side properties through the Units overload.
		setMargin(new Px(top), new Px(right), new Px(bottom), new Px(left));
		return this;
	}

	@Override
	public CssStyle setMargin(Units top, Units right, Units bottom, Units left) {
		setMarginTop(top);
		setMarginRight(right);
		setMarginBottom(bottom);
		setMarginLeft(left);
		return this;
	}

	@Override
	public CssStyle setMarginBottom(String attrValue) {
		addAttribute("margin-bottom", attrValue);
		return this;
	}

	@Override
	public CssStyle setMarginBottom(int pixels) {
		setMarginBottom(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setMarginBottom(Units units) {
		setMarginBottom((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setMarginLeft(String attrValue) {
		addAttribute("margin-left", attrValue);
		return this;
	}

	@Override
	public CssStyle setMarginLeft(int pixels) {
		setMarginLeft(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setMarginLeft(Units units) {
		setMarginLeft((units != null) ? units.toString(): (String) null);
		return this;
	}

	@Override
	public CssStyle setMarginRight(String attrValue) {
		addAttribute("margin-right", attrValue);
		return this;
	}

	@Override
	public CssStyle setMarginRight(int pixels) {
		setMarginRight(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setMarginRight(Units units) {
		setMarginRight((units != null) ? units.toString(): (String) null);
		return this;
	}

	@Override
	public CssStyle setMarginTop(String attrValue) {
		addAttribute("margin-top", attrValue);
		return this;
	}

	@Override
	public CssStyle setMarginTop(int pixels) {
		setMarginTop(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setMarginTop(Units units) {
		setMarginTop((units != null) ? units.toString(): (String) null);
		return this;
	}

	@Override
	public CssStyle setOverflow(String attrValue) {
		addAttribute("overflow", attrValue);
		return this;
	}

	@Override
	public CssStyle setOverflow(Overflow attrValue) {
		setOverflow((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setOverflow(Overflow x, Overflow y) {
		// Sets overflow-x and overflow-y separately and leaves the overflow key untouched. A null
		// axis removes only that axis.
		setOverflowX(x);
		setOverflowY(y);
		return this;
	}

	@Override
	public CssStyle setOverflowX(String attrValue) {
		addAttribute("overflow-x", attrValue);
		return this;
	}

	@Override
	public CssStyle setOverflowX(Overflow attrValue) {
		setOverflowX((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setOverflowY(String attrValue) {
		addAttribute("overflow-y", attrValue);
		return this;
	}

	@Override
	public CssStyle setOverflowY(Overflow attrValue) {
		setOverflowY((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setPadding(String attrValue) {
		addAttribute("padding", attrValue);
		return this;
	}

	@Override
	public CssStyle setPadding(int pixels) {
		setPadding(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setPadding(Units units) {
		// Like setMargin(Units), this writes the four padding side properties rather than the
		// padding key. A null Units removes all four.
		setPaddingTop(units);
		setPaddingRight(units);
		setPaddingBottom(units);
		setPaddingLeft(units);
		return this;
	}

	@Override
	public final CssStyle setPadding(String top, String right, String bottom, String left) {
		setPaddingTop(top);
		setPaddingRight(right);
		setPaddingBottom(bottom);
		setPaddingLeft(left);
		return this;
	}

	@Override
	public CssStyle setPadding(int top, int right, int bottom, int left) {
		setPadding(new Px(top), new Px(right), new Px(bottom), new Px(left));
		return this;
	}
	
	@Override
	public CssStyle setPadding(int topBottom, int leftRight) {
		// Two-value form: setPadding(4, 8) sets top and bottom from Px(4), and right and left from
		// Px(8).
		setPadding(new Px(topBottom), new Px(leftRight));
		return this;
	}	
	
	@Override
	public CssStyle setPadding(Units topBottom, Units leftRight) {
		// Reuses the four-argument call in top, right, bottom, left order, which is why each value
		// is passed twice in alternating positions.
		setPadding(topBottom, leftRight, topBottom, leftRight);
		return this;
	}	

	@Override
	public CssStyle setPadding(Units top, Units right, Units bottom, Units left) {
		setPaddingTop(top);
		setPaddingRight(right);
		setPaddingBottom(bottom);
		setPaddingLeft(left);
		return this;
	}

	@Override
	public CssStyle setPaddingBottom(String attrValue) {
		addAttribute("padding-bottom", attrValue);
		return this;
	}

	@Override
	public CssStyle setPaddingBottom(int pixels) {
		setPaddingBottom(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setPaddingBottom(Units units) {
		setPaddingBottom((units != null) ? units.toString(): (String) null);
		return this;
	}

	@Override
	public CssStyle setPaddingLeft(String attrValue) {
		addAttribute("padding-left", attrValue);
		return this;
	}

	@Override
	public CssStyle setPaddingLeft(int pixels) {
		setPaddingLeft(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setPaddingLeft(Units units) {
		setPaddingLeft((units != null) ? units.toString(): (String) null);
		return this;
	}

	@Override
	public CssStyle setPaddingRight(String attrValue) {
		addAttribute("padding-right", attrValue);
		return this;
	}

	@Override
	public CssStyle setPaddingRight(int pixels) {
		setPaddingRight(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setPaddingRight(Units units) {
		setPaddingRight((units != null) ? units.toString(): (String) null);
		return this;
	}

	@Override
	public CssStyle setPaddingTop(String attrValue) {
		addAttribute("padding-top", attrValue);
		return this;
	}

	@Override
	public CssStyle setPaddingTop(int pixels) {
		setPaddingTop(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setPaddingTop(Units units) {
		setPaddingTop((units != null) ? units.toString(): (String) null);
		return this;
	}

	@Override
	public CssStyle setPosition(String attrValue) {
		addAttribute("position", attrValue);
		return this;
	}

	@Override
	public CssStyle setPosition(Position attrValue) {
		// The Position constant is turned into text with toString and stored under the position
		// key.
		setPosition((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setPosition(String left, String top) {
		// Sets the left and top offsets; the position property itself is not written.
		setLeft(left);
		setTop(top);
		return this;
	}

	@Override
	public CssStyle setPosition(int left, int top) {
		// setPosition(10, 20) sets left from Px(10) and top from Px(20).
		setPosition(new Px(left), new Px(top));
		return this;
	}

	@Override
	public CssStyle setPosition(Units left, Units top) {
		setLeft(left);
		setTop(top);
		return this;
	}

	@Override
	public CssStyle setBottom(String attrValue) {
		addAttribute("bottom", attrValue);
		return this;
	}

	@Override
	public CssStyle setBottom(int pixels) {
		setBottom(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setBottom(Units units) {
		setBottom((units != null) ? units.toString(): (String) null);
		return this;
	}

	@Override
	public CssStyle setLeft(String attrValue) {
		addAttribute("left", attrValue);
		return this;
	}

	@Override
	public CssStyle setLeft(int pixels) {
		setLeft(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setLeft(Units units) {
		setLeft((units != null) ? units.toString(): (String) null);
		return this;
	}

	@Override
	public CssStyle setRight(String attrValue) {
		addAttribute("right", attrValue);
		return this;
	}

	@Override
	public CssStyle setRight(int pixels) {
		setRight(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setRight(Units units) {
		setRight((units != null) ? units.toString(): (String) null);
		return this;
	}

	@Override
	public CssStyle setTop(String attrValue) {
		addAttribute("top", attrValue);
		return this;
	}

	@Override
	public CssStyle setTop(int pixels) {
		setTop(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setTop(Units units) {
		setTop((units != null) ? units.toString(): (String) null);
		return this;
	}

	@Override
	public CssStyle setVerticalAlign(String attrValue) {
		addAttribute("vertical-align", attrValue);
		return this;
	}

	@Override
	public CssStyle setVerticalAlign(VerticalAlign attrValue) {
		setVerticalAlign((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setVisibility(String attrValue) {
		addAttribute("visibility", attrValue);
		return this;
	}

	@Override
	public CssStyle setVisibility(Visibility attrValue) {
		setVisibility((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setHeight(String attrValue) {
		addAttribute("height", attrValue);
		return this;
	}

	@Override
	public CssStyle setHeight(int pixels) {
		setHeight(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setHeight(Units units) {
		setHeight((units != null) ? units.toString(): (String) null);
		return this;
	}

	@Override
	public CssStyle setMaxHeight(String attrValue) {
		addAttribute("max-height", attrValue);
		return this;
	}

	@Override
	public CssStyle setMaxHeight(int pixels) {
		setMaxHeight(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setMaxHeight(Units units) {
		setMaxHeight((units != null) ? units.toString(): (String) null);
		return this;
	}

	@Override
	public CssStyle setMinHeight(String attrValue) {
		addAttribute("min-height", attrValue);
		return this;
	}

	@Override
	public CssStyle setMinHeight(int pixels) {
		setMinHeight(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setMinHeight(Units units) {
		setMinHeight((units != null) ? units.toString(): (String) null);
		return this;
	}

	@Override
	public CssStyle setWidth(String attrValue) {
		addAttribute("width", attrValue);
		return this;
	}

	@Override
	public CssStyle setWidth(int pixels) {
		setWidth(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setWidth(Units units) {
		setWidth((units != null) ? units.toString(): (String) null);
		return this;
	}

	@Override
	public CssStyle setMaxWidth(String maxWidth) {
		addAttribute("max-width", maxWidth);
		return this;
	}

	@Override
	public CssStyle setMaxWidth(int pixels) {
		setMaxWidth(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setMaxWidth(Units units) {
		setMaxWidth((units != null) ? units.toString(): (String) null);
		return this;
	}

	@Override
	public CssStyle setMinWidth(String attrValue) {
		addAttribute("min-width", attrValue);
		return this;
	}

	@Override
	public CssStyle setMinWidth(int pixels) {
		setMinWidth(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setMinWidth(Units units) {
		setMinWidth((units != null) ? units.toString(): (String) null);
		return this;
	}
	
	@Override
	public CssStyle setSize(String width, String height) {
		// Width is set before height. A null part removes only its own property.
		setWidth(width);
		setHeight(height);
		return this;
	}

	@Override
	public CssStyle setSize(int width, int height) {
		setSize(new Px(width), new Px(height));
		return this;
	}

	@Override
	public CssStyle setSize(Units width, Units height) {
		setWidth(width);
		setHeight(height);
		return this;
	}

	@Override
	public CssStyle setZIndex(String attrValue) {
		addAttribute("z-index", attrValue);
		return this;
	}

	@Override
	public CssStyle setZIndex(int attrValue) {
		// Stores the decimal integer, so -1 becomes "-1".
		setZIndex(Integer.toString(attrValue));
		return this;
	}

	@Override
	public CssStyle setBoxSizing(String attrValue) {
		addAttribute("box-sizing", attrValue);
		return this;
	}

	@Override
	public CssStyle setBoxSizing(BoxSizing attrValue) {
		// Because a null or blank value removes through removeAttribute, setBoxSizing((String)
		// null) also deletes any stored -moz-box-sizing, -webkit-box-sizing and -o-box-sizing. The
		// box-sizing group added by useBorderBoxModel is not in the map and is unaffected.
		setBoxSizing((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}
	
	@Override
	public CssStyle setCursor(String attrValue) {
		addAttribute("cursor", attrValue);
		return this;
	}

	@Override
	public CssStyle setCursor(Cursor attrValue) {
		setCursor((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setImeMode(String attrValue) {
		addAttribute("ime-mode", attrValue);
		return this;
	}

	@Override
	public CssStyle setNavDown(String attrValue) {
		addAttribute("nav-down", attrValue);
		return this;
	}

	@Override
	public CssStyle setNavIndex(String attrValue) {
		addAttribute("nav-index", attrValue);
		return this;
	}

	@Override
	public CssStyle setNavIndex(int index) {
		// The int form stores the index in decimal through the String overload.
		setNavIndex(Integer.toString(index));
		return this;
	}

	@Override
	public CssStyle setNavLeft(String attrValue) {
		addAttribute("nav-left", attrValue);
		return this;
	}

	@Override
	public CssStyle setNavRight(String attrValue) {
		addAttribute("nav-right", attrValue);
		return this;
	}

	@Override
	public CssStyle setNavUp(String attrValue) {
		addAttribute("nav-up", attrValue);
		return this;
	}

	@Override
	public CssStyle setOutline(String attrValue) {
		addAttribute("outline", attrValue);
		return this;
	}

	@Override
	public CssStyle setOutline(String color, String style, String width) {
		// The parameter order is color, style, width, which is the reverse of the setBorder
		// overloads (width, style, color). The three outline-* properties are written separately;
		// the outline key is not written.
		setOutlineStyle(style);
		setOutlineColor(color);
		setOutlineWidth(width);
		return this;
	}

	@Override
	public CssStyle setOutline(Color color, OutlineStyle style, int width) {
		setOutline(color, style, new Px(width));
		return this;
	}

	@Override
	public CssStyle setOutline(Color color, OutlineStyle style, Units width) {
		setOutlineStyle(style);
		setOutlineColor(color);
		setOutlineWidth(width);
		return this;
	}

	@Override
	public CssStyle setOutlineColor(String attrValue) {
		addAttribute("outline-color", attrValue);
		return this;
	}

	@Override
	public CssStyle setOutlineColor(Color color) {
		setOutlineColor((color != null) ? color.getHtmlString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setOutlineOffset(String attrValue) {
		addAttribute("outline-offset", attrValue);
		return this;
	}

	@Override
	public CssStyle setOutlineOffset(int pixels) {
		setOutlineOffset(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setOutlineOffset(Units units) {
		setOutlineOffset((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setOutlineStyle(String attrValue) {
		addAttribute("outline-style", attrValue);
		return this;
	}

	@Override
	public CssStyle setOutlineStyle(OutlineStyle attrValue) {
		setOutlineStyle((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setOutlineWidth(String attrValue) {
		addAttribute("outline-width", attrValue);
		return this;
	}

	@Override
	public CssStyle setOutlineWidth(OutlineWidth attrValue) {
		// Three width forms exist: an OutlineWidth constant goes through toString, an int becomes
		// Px, and a Units measure is stored as its toString text.
		setOutlineWidth((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setOutlineWidth(int pixels) {
		setOutlineWidth(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setOutlineWidth(Units units) {
		setOutlineWidth((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setResize(String attrValue) {
		addAttribute("resize", attrValue);
		return this;
	}

	@Override
	public CssStyle setResize(Resize attrValue) {
		// Writes the key directly instead of calling setResize(String); the outcome is the same,
		// and a null constant removes resize.
		addAttribute("resize", (attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setTextOverflow(String attrValue) {
		addAttribute("text-overflow", attrValue);
		return this;
	}

	@Override
	public CssStyle setTextOverflow(TextOverflow attrValue) {
		setTextOverflow((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorder(String attrValue) {
		addAttribute("border", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorder(String width, String style, String color) {
		// Sets the style on all four sides through setBorderStyle, then border-color and
		// border-width as single keys. The border key itself is not written, so a value set
		// earlier by setBorder(String) stays alongside these.
		setBorderStyle(style);
		setBorderColor(color);
		setBorderWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorder(int width, BorderStyle style, Color color) {
		setBorderStyle(style);
		setBorderColor(color);
		setBorderWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorder(int width, Color color) {
		// The two-argument forms supply BorderStyle.SOLID as the style.
		setBorder(width, BorderStyle.SOLID, color);
		return this;
	}

	@Override
	public CssStyle setBorder(Color color) {
		// Equivalent to setBorder(1, BorderStyle.SOLID, color), that is, a one-pixel solid border.
		// A null color removes border-color but still sets the style and width.
		setBorder(1, BorderStyle.SOLID, color);
		return this;
	}

	@Override
	public CssStyle setBorder(Units width, BorderStyle style, Color color) {
		setBorderStyle(style);
		setBorderColor(color);
		setBorderWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorder(Units width, Color color) {
		setBorder(width, BorderStyle.SOLID, color);
		return this;
	}

	@Override
	public CssStyle setBorder(BorderWidth width, BorderStyle style, Color color) {
		setBorderStyle(style);
		setBorderColor(color);
		setBorderWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorder(BorderWidth width, Color color) {
		setBorder(width, BorderStyle.SOLID, color);
		return this;
	}

	@Override
	public CssStyle setBorderBottom(String attrValue) {
		addAttribute("border-bottom", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderBottom(String width, String style, String color) {
		// Writes the three border-bottom-* longhands; the border-bottom key set by the
		// one-argument form is a separate entry.
		setBorderBottomStyle(style);
		setBorderBottomColor(color);
		setBorderBottomWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorderBottom(int width, BorderStyle style, Color color) {
		setBorderBottomStyle(style);
		setBorderBottomColor(color);
		setBorderBottomWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorderBottom(int width, Color color) {
		setBorderBottom(width, BorderStyle.SOLID, color);
		return this;
	}

	@Override
	public CssStyle setBorderBottom(Units width, BorderStyle style, Color color) {
		setBorderBottomStyle(style);
		setBorderBottomColor(color);
		setBorderBottomWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorderBottom(Units width, Color color) {
		setBorderBottom(width, BorderStyle.SOLID, color);
		return this;
	}

	@Override
	public CssStyle setBorderBottom(BorderWidth width, BorderStyle style, Color color) {
		setBorderBottomStyle(style);
		setBorderBottomColor(color);
		setBorderBottomWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorderBottom(BorderWidth width, Color color) {
		setBorderBottom(width, BorderStyle.SOLID, color);
		return this;
	}
	
	@Override
	public CssStyle setBorderBottomColor(String attrValue) {
		addAttribute("border-bottom-color", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderBottomColor(Color color) {
		setBorderBottomColor((color != null) ? color.getHtmlString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderBottomLeftRadius(String attrValue) {
		addAttribute("border-bottom-left-radius", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderBottomLeftRadius(int pixels) {
		setBorderBottomLeftRadius(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setBorderBottomLeftRadius(Units units) {
		setBorderBottomLeftRadius((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderBottomRightRadius(String attrValue) {
		addAttribute("border-bottom-right-radius", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderBottomRightRadius(int pixels) {
		setBorderBottomRightRadius(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setBorderBottomRightRadius(Units units) {
		setBorderBottomRightRadius((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderBottomStyle(String attrValue) {
		addAttribute("border-bottom-style", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderBottomStyle(BorderStyle attrValue) {
		setBorderBottomStyle((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderBottomWidth(String attrValue) {
		addAttribute("border-bottom-width", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderBottomWidth(BorderWidth attrValue) {
		setBorderBottomWidth((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderBottomWidth(int pixels) {
		setBorderBottomWidth(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setBorderBottomWidth(Units units) {
		setBorderBottomWidth((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderColor(String attrValue) {
		addAttribute("border-color", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderColor(Color color) {
		setBorderColor((color != null) ? color.getHtmlString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderColor(String top, String right, String bottom, String left) {
		// Each side's color is set separately. The parameters follow the CSS order top, right,
		// bottom, left even though the calls run top, bottom, left, right. The border-color key is
		// not touched.
		setBorderTopColor(top);
		setBorderBottomColor(bottom);
		setBorderLeftColor(left);
		setBorderRightColor(right);
		return this;
	}

	@Override
	public CssStyle setBorderColor(Color top, Color right, Color bottom, Color left) {
		setBorderTopColor(top);
		setBorderBottomColor(bottom);
		setBorderLeftColor(left);
		setBorderRightColor(right);
		return this;
	}

	@Override
	public CssStyle setBorderImage(String attrValue) {
		addAttribute("border-image", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderImage(String srcUrl, String slice, String width, String outset, String repeat) {
		// Joins the five parts into one border-image value: ("a.png", "30", "10px", "0", "round")
		// gives "url(a.png) 30 10px 0 round". The address is written without the quotes that
		// setBackgroundImage adds.
		setBorderImage(String.format("url(%s) %s %s %s %s", srcUrl, slice, width, outset, repeat));
		return this;
	}

	@Override
	public CssStyle setBorderImageOutset(String attrValue) {
		addAttribute("border-image-outset", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderImageRepeat(String attrValue) {
		addAttribute("border-image-repeat", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderImageSlice(String attrValue) {
		addAttribute("border-image-slice", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderImageSource(String url) {
		// Wraps the address without quotes, so "b.png" is stored as "url(b.png)".
		addAttribute("border-image-source", String.format("url(%s)", url));
		return this;
	}

	@Override
	public CssStyle setBorderImageWidth(String attrValue) {
		addAttribute("border-image-width", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderLeft(String attrValue) {
		addAttribute("border-left", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderLeft(String width, String style, String color) {
		// This String form writes the border-left key as one "width style color" text, so ("2px",
		// "dashed", "red") gives "2px dashed red". The other setBorderLeft overloads write the
		// three border-left-* longhands instead.
		addAttribute("border-left", String.format("%s %s %s", width, style, color));
		return this;
	}

	@Override
	public CssStyle setBorderLeft(int width, BorderStyle style, Color color) {
		setBorderLeftStyle(style);
		setBorderLeftColor(color);
		setBorderLeftWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorderLeft(int width, Color color) {
		setBorderLeft(width, BorderStyle.SOLID, color);
		return this;
	}

	@Override
	public CssStyle setBorderLeft(Units width, BorderStyle style, Color color) {
		setBorderLeftStyle(style);
		setBorderLeftColor(color);
		setBorderLeftWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorderLeft(Units width, Color color) {
		setBorderLeft(width, BorderStyle.SOLID, color);
		return this;
	}

	@Override
	public CssStyle setBorderLeft(BorderWidth width, BorderStyle style, Color color) {
		setBorderLeftStyle(style);
		setBorderLeftColor(color);
		setBorderLeftWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorderLeft(BorderWidth width, Color color) {
		setBorderLeft(width, BorderStyle.SOLID, color);
		return this;
	}

	@Override
	public CssStyle setBorderLeftColor(String attrValue) {
		addAttribute("border-left-color", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderLeftColor(Color color) {
		setBorderLeftColor((color != null) ? color.getHtmlString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderLeftStyle(String attrValue) {
		addAttribute("border-left-style", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderLeftStyle(BorderStyle attrValue) {
		setBorderLeftStyle((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderLeftWidth(String attrValue) {
		addAttribute("border-left-width", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderLeftWidth(BorderWidth attrValue) {
		setBorderLeftWidth((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderLeftWidth(int pixels) {
		setBorderLeftWidth(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setBorderLeftWidth(Units units) {
		setBorderLeftWidth((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderRadius(String attrValue) {
		addAttribute("border-radius", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderRadius(int pixels) {
		setBorderRadius(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setBorderRadius(Units units) {
		setBorderRadius((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderRadius(String topLeft, String topRight, String bottomRight, String bottomLeft) {
		// Parameters follow the CSS corner order top-left, top-right, bottom-right, bottom-left,
		// and each value goes to its own corner property; only the call order differs. The
		// border-radius key is not written.
		setBorderTopLeftRadius(topLeft);
		setBorderTopRightRadius(topRight);
		setBorderBottomLeftRadius(bottomLeft);
		setBorderBottomRightRadius(bottomRight);
		return this;
	}

	@Override
	public CssStyle setBorderRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
		setBorderRadius(new Px(topLeft), new Px(topRight), new Px(bottomRight), new Px(bottomLeft));
		return this;
	}

	@Override
	public CssStyle setBorderRadius(Units topLeft, Units topRight, Units bottomRight, Units bottomLeft) {
		setBorderTopLeftRadius(topLeft);
		setBorderTopRightRadius(topRight);
		setBorderBottomLeftRadius(bottomLeft);
		setBorderBottomRightRadius(bottomRight);
		return this;
	}

	@Override
	public CssStyle setBorderRight(String attrValue) {
		addAttribute("border-right", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderRight(String width, String style, String color) {
		setBorderRightStyle(style);
		setBorderRightColor(color);
		setBorderRightWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorderRight(int width, BorderStyle style, Color color) {
		setBorderRightStyle(style);
		setBorderRightColor(color);
		setBorderRightWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorderRight(int width, Color color) {
		setBorderRight(width, BorderStyle.SOLID, color);
		return this;
	}

	@Override
	public CssStyle setBorderRight(Units width, BorderStyle style, Color color) {
		setBorderRightStyle(style);
		setBorderRightColor(color);
		setBorderRightWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorderRight(Units width, Color color) {
		setBorderRight(width, BorderStyle.SOLID, color);
		return this;
	}

	@Override
	public CssStyle setBorderRight(BorderWidth width, BorderStyle style, Color color) {
		setBorderRightStyle(style);
		setBorderRightColor(color);
		setBorderRightWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorderRight(BorderWidth width, Color color) {
		setBorderRight(width, BorderStyle.SOLID, color);
		return this;
	}

	@Override
	public CssStyle setBorderRightColor(String attrValue) {
		addAttribute("border-right-color", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderRightColor(Color color) {
		setBorderRightColor((color != null) ? color.getHtmlString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderRightStyle(String attrValue) {
		addAttribute("border-right-style", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderRightStyle(BorderStyle attrValue) {
		// The BorderStyle text for the right side comes from getValue, while the other sides' enum
		// overloads use toString.
		setBorderRightStyle((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderRightWidth(String attrValue) {
		addAttribute("border-right-width", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderRightWidth(BorderWidth attrValue) {
		setBorderRightWidth((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderRightWidth(int pixels) {
		setBorderRightWidth(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setBorderRightWidth(Units units) {
		setBorderRightWidth((units != null) ? units.toString() : (String) null);
		return this;
	}
	
	@Override
	public CssStyle setBorderStyle(String attrValue) {
		// Writes the four side style keys rather than a border-style key, so a null or blank value
		// removes all four side styles.
		setBorderTopStyle(attrValue);
		setBorderRightStyle(attrValue);
		setBorderBottomStyle(attrValue);
		setBorderLeftStyle(attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderStyle(BorderStyle attrValue) {
		setBorderStyle((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderTop(String attrValue) {
		addAttribute("border-top", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderTop(String width, String style, String color) {
		setBorderTopStyle(style);
		setBorderTopColor(color);
		setBorderTopWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorderTop(int width, BorderStyle style, Color color) {
		setBorderTopStyle(style);
		setBorderTopColor(color);
		setBorderTopWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorderTop(int width, Color color) {
		setBorderTop(width, BorderStyle.SOLID, color);
		return this;
	}

	@Override
	public CssStyle setBorderTop(Units width, BorderStyle style, Color color) {
		setBorderTopStyle(style);
		setBorderTopColor(color);
		setBorderTopWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorderTop(Units width, Color color) {
		setBorderTop(width, BorderStyle.SOLID, color);
		return this;
	}

	@Override
	public CssStyle setBorderTop(BorderWidth width, BorderStyle style, Color color) {
		setBorderTopStyle(style);
		setBorderTopColor(color);
		setBorderTopWidth(width);
		return this;
	}

	@Override
	public CssStyle setBorderTop(BorderWidth width, Color color) {
		setBorderTop(width, BorderStyle.SOLID, color);
		return this;
	}

	@Override
	public CssStyle setBorderTopColor(String attrValue) {
		addAttribute("border-top-color", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderTopColor(Color color) {
		setBorderTopColor((color != null) ? color.getHtmlString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderTopLeftRadius(String attrValue) {
		addAttribute("border-top-left-radius", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderTopLeftRadius(int pixels) {
		setBorderTopLeftRadius(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setBorderTopLeftRadius(Units units) {
		setBorderTopLeftRadius((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderTopRightRadius(String attrValue) {
		addAttribute("border-top-right-radius", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderTopRightRadius(int pixels) {
		setBorderTopRightRadius(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setBorderTopRightRadius(Units units) {
		setBorderTopRightRadius((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderTopStyle(String attrValue) {
		addAttribute("border-top-style", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderTopStyle(BorderStyle attrValue) {
		setBorderTopStyle((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderTopWidth(String attrValue) {
		addAttribute("border-top-width", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderTopWidth(BorderWidth attrValue) {
		setBorderTopWidth((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderTopWidth(int pixels) {
		setBorderTopWidth(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setBorderTopWidth(Units units) {
		setBorderTopWidth((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderWidth(String attrValue) {
		addAttribute("border-width", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderWidth(BorderWidth attrValue) {
		setBorderWidth((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderWidth(int pixels) {
		setBorderWidth(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setBorderWidth(Units units) {
		setBorderWidth((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderWidth(String top, String right, String bottom, String left) {
		// Writes the four side widths directly. The border-width key set by the one-argument
		// overloads is a separate entry and is left as it is.
		addAttribute("border-top-width", top);
		addAttribute("border-right-width", right);
		addAttribute("border-bottom-width", bottom);
		addAttribute("border-left-width", left);
		return this;
	}

	@Override
	public CssStyle setBorderWidth(int top, int right, int bottom, int left) {
		setBorderWidth(new Px(top), new Px(right), new Px(bottom), new Px(left));
		return this;
	}

	@Override
	public CssStyle setBorderWidth(Units top, Units right, Units bottom, Units left) {
		// A null side is passed on as null and removes only that side's width.
		setBorderWidth((top != null) ? top.toString() : (String) null,
			(right != null)  ? right.toString() : (String) null,
			(bottom != null)  ? bottom.toString() : (String) null,
			(left != null)  ? left.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBoxShadow(String attrValue) {
		addAttribute("box-shadow", attrValue);
		return this;
	}

	@Override
	public CssStyle setBoxShadow(String hShadow, String vShadow, String blur, String spread, String color) {
		// Space-joins the five parts, so ("2px", "3px", "4px", "0", "#000") gives "2px 3px 4px 0
		// #000".
		setBoxShadow(String.format("%s %s %s %s %s", hShadow, vShadow, blur, spread, color));
		return this;
	}

	@Override
	public CssStyle setBoxShadow(int hShadow, int vShadow, int blur, int spread, Color color) {
		setBoxShadow(new Px(hShadow), new Px(vShadow), new Px(blur), new Px(spread), color);
		return this;
	}

	@Override
	public CssStyle setBoxShadow(Units hShadow, Units vShadow, Units blur, Units spread, Color color) {
		// All five arguments must be non-null. Each Units is turned into text with toString and
		// the color with getHtmlString before the String overload joins them.
		setBoxShadow(hShadow.toString(), vShadow.toString(), blur.toString(), spread.toString(), color.getHtmlString());
		return this;
	}

	public CssStyle setBoxShadow(BoxShadow boxShadow) {
		// The same BoxShadow object type also feeds setTextShadow. Here its toString text becomes
		// the box-shadow value.
		addAttribute("box-shadow", (boxShadow != null) ? boxShadow.toString() : null);
		return this;
	}

	@Override
	public CssStyle setColor(String attrValue) {
		addAttribute("color", attrValue);
		return this;
	}

	@Override
	public CssStyle setColor(Color color) {
		setColor((color != null) ? color.getHtmlString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setOpacity(String attrValue) {
		addAttribute("opacity", attrValue);
		return this;
	}

	/**
	 * Takes a percentage and writes two properties. setOpacity(75) stores opacity "0.75" and
	 * filter "alpha(opacity=75)". The filter write replaces the whole filter value, including
	 * functions added by setBlur or setFilterOpacity.
	 */
	@Override
	public CssStyle setOpacity(int opacity) {
		// opacity is a float value between 0 and 1
		addAttribute("opacity", java.lang.Float.toString(opacity / 100.0f));
		// filter: alpha(opacity=<number between 0 and 100>);
		addAttribute("filter", String.format("alpha(opacity=%d)", opacity));
		return this;
	}

	@Override
	public CssStyle setCounterIncrement(String attrValue) {
		addAttribute("counter-increment", attrValue);
		return this;
	}

	@Override
	public CssStyle setCounterReset(String keyFrameName) {
		addAttribute("counter-reset", keyFrameName);
		return this;
	}

	@Override
	public CssStyle setFilter(String attrValue) {
		addAttribute("filter", attrValue);
		return this;
	}

	public CssStyle setFilter(Filter filter) {
		// Replaces the whole filter list with the object's text. The single-function setters below
		// then edit within that list.
		addAttribute("filter", (filter != null) ? filter.toString() : null);
		return this;
	}

	@Override
	public CssStyle setBackdropFilter(String attrValue) {
		addAttribute("backdrop-filter", attrValue);
		return this;
	}

	public CssStyle setBackdropFilter(Filter filter) {
		addAttribute("backdrop-filter", (filter != null) ? filter.toString() : null);
		return this;
	}

	public CssStyle setBlur(String value) {
		// These setters change one function inside the filter value through setFilterFunction and
		// leave the other functions in place.
		setFilterFunction("blur", value);
		return this;
	}

	public CssStyle setBrightness(float value) {
		// String.valueOf on a float keeps a decimal point, so setBrightness(0.8f) adds
		// "brightness(0.8)" and setGrayscale(1f) adds "grayscale(1.0)".
		setFilterFunction("brightness", String.valueOf(value));
		return this;
	}

	public CssStyle setContrast(float value) {
		setFilterFunction("contrast", String.valueOf(value));
		return this;
	}

	public CssStyle setGrayscale(float value) {
		setFilterFunction("grayscale", String.valueOf(value));
		return this;
	}

	public CssStyle setHueRotate(float degrees) {
		// Appends "deg" to the float text, so setHueRotate(90f) writes "hue-rotate(90.0deg)".
		setFilterFunction("hue-rotate", degrees + "deg");
		return this;
	}

	public CssStyle setInvert(float value) {
		setFilterFunction("invert", String.valueOf(value));
		return this;
	}

	public CssStyle setFilterOpacity(float value) {
		// Edits the opacity function inside filter. The separate opacity property that setOpacity
		// writes is not touched.
		setFilterFunction("opacity", String.valueOf(value));
		return this;
	}

	public CssStyle setSaturate(float value) {
		setFilterFunction("saturate", String.valueOf(value));
		return this;
	}

	public CssStyle setSepia(float value) {
		setFilterFunction("sepia", String.valueOf(value));
		return this;
	}


	/**
	 * Keeps one instance of each named function inside the filter value. If there is no filter, an
	 * empty one, or "none", the value becomes just the new function. Otherwise the first
	 * "name(...)" is replaced, matching up to the first ')'. If no such function is present, the
	 * new function is appended after a space. From "blur(2px) contrast(1.2)", setBlur("4px") gives
	 * "blur(4px) contrast(1.2)". From the same value, setBrightness(0.8f) gives "blur(2px)
	 * contrast(1.2) brightness(0.8)".
	 */
	private void setFilterFunction(String funcName, String funcValue) {
		String current = getAttribute("filter");
		String newFunc = funcName + "(" + funcValue + ")";
		// An absent or empty filter, or one that is exactly "none", is replaced outright so the
		// keyword does not end up in front of the new function. A value with surrounding spaces,
		// such as "none ", does not match this test.
		if (current == null || current.isEmpty() || "none".equals(current)) {
			addAttribute("filter", newFunc);
		} else {
			// The name must be followed directly by '(', so the pattern for "blur" does not match
			// text such as "blurX(".
			Matcher function = Pattern.compile(funcName + "\\([^)]*\\)").matcher(current);

			// If the filter function was not already present, append the new function to the
			// existing ones. Setting the value it already holds leaves the text unchanged.
			if (!function.find()) {
				addAttribute("filter", current + " " + newFunc);
			} else {
				// Only the first match is rewritten and the rest of the list keeps its order. If
				// the same function appears twice, the later copy is left as it was.
				addAttribute("filter", function.replaceFirst(newFunc));
			}
		}
	}

	/**
	 * This method sets the align-content property.
	 * <p>
	 * This causes columns in a multi-line flex container to align on the cross axis. If there is
	 * extra cross axis space, this property will align the flex lines within the flex container.
	 * CSS syntax: align-content: stretch | center | flex-start | flex-end | space-around | space-between;
	 * </p>
	 */
	@Override
	public CssStyle setAlignContent(String attrValue) {
		addAttribute("align-content", attrValue);
		return this;
	}

	/**
	 * This method sets the align-content property.
	 * <p>
	 * This causes columns in a multi-line flex container to align on the cross axis. If there is
	 * extra cross axis space, this property will align the flex lines within the flex container.
	 * CSS syntax: align-content: stretch | center | flex-start | flex-end | space-around | space-between;
	 * </p>
	 */
	@Override
	public CssStyle setAlignContent(AlignContent attrValue) {
		setAlignContent((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	/**
	 * This method sets the align-items property.
	 * <p>
	 * This causes an item to align on the cross axis. The align-self property will override
	 * the align-items property.
	 * CSS syntax: align-items: stretch | center | flex-start | flex-end | baseline
	 * </p>
	 */
	@Override
	public CssStyle setAlignItems(String attrValue) {
		addAttribute("align-items", attrValue);
		return this;
	}

	/**
	 * This method sets the align-items property.
	 * <p>
	 * This causes an item to align on the cross axis. The align-self property will override
	 * the align-items property.
	 * CSS syntax: align-items: stretch | center | flex-start | flex-end | baseline
	 * </p>
	 */
	@Override
	public CssStyle setAlignItems(AlignItems attrValue) {
		// The constant is dereferenced without a null check, so unlike most enum overloads here,
		// null cannot be used to remove align-items.
		setAlignItems(attrValue.toString());
		return this;
	}

	/**
	 * This method sets the align-self property.
	 * <p>
	 * This causes a single item to align on the cross axis. The align-items property
	 * will be used if this property isn't set, however if this property is present it
	 * will overwrite the align-items property.
	 * CSS syntax: align-self: baseline | center | flex-end | flex-start | stretch | auto
	 * </p>
	 */
	@Override
	public CssStyle setAlignSelf(String attrValue) {
		addAttribute("align-self", attrValue);
		return this;
	}

	/**
	 * This method sets the align-self property.
	 * <p>
	 * This causes a single item to align on the cross axis. The align-items property
	 * will be used if this property isn't set, however if this property is present it
	 * will overwrite the align-items property.
	 * CSS syntax: align-self: baseline | center | flex-end | flex-start | stretch | auto
	 * </p>
	 */
	@Override
	public CssStyle setAlignSelf(AlignSelf attrValue) {
		// As with setAlignItems, the constant must be non-null.
		setAlignSelf(attrValue.toString());
		return this;
	}

	/**
	 * This method sets the flex property.
	 * CSS syntax: flex: flex-grow flex-shrink flex-basis;
	 */
	@Override
	public CssStyle setFlex(String attrValue) {
		addAttribute("flex", attrValue);
		return this;
	}

	/**
	 * This method sets the flex-basis property
	 * <p>
	 * CSS syntax: flex-basis: auto | <number> | inherit;
	 * </p>
	 */
	@Override
	public CssStyle setFlexBasis(String attrValue) {
		addAttribute("flex-basis", attrValue);
		return this;
	}

	/**
	 * This method sets the flex-direction property.
	 * <p>
	 * This is the direction in which items will be placed in a flex container.
	 * Possible values are: row, row-reverse, column and column-reverse. For column,
	 * items are placed from top to bottom. For column-reverse they are placed from
	 * bottom to top. For row, items are placed from left to right. For row-reverse
	 * they are placed from right to left.
	 *
	 * CSS syntax: flex-direction: column | column-reverse | row | row-reverse
	 * </p>
	 */
	@Override
	public CssStyle setFlexDirection(String attrValue) {
		addAttribute("flex-direction", attrValue);
		return this;
	}

	/**
	 * This method sets the flex-direction property.
	 * <p>
	 * This is the direction in which items will be placed in a flex container.
	 * Possible values are: row, row-reverse, column and column-reverse. For column,
	 * items are placed from top to bottom. For column-reverse they are placed from
	 * bottom to top. For row, items are placed from left to right. For row-reverse
	 * they are placed from right to left.
	 *
	 * CSS syntax: flex-direction: column | column-reverse | row | row-reverse
	 * </p>
	 */
	@Override
	public CssStyle setFlexDirection(FlexDirection attrValue) {
		// The constant must be non-null, because toString is called on it directly.
		setFlexDirection(attrValue.toString());
		return this;
	}

	/**
	 * This method sets the flex-flow property.
	 * <p>
	 * This is a general method for setting both the flex-direction as well as the
	 * flex-wrap properties.
	 * CSS syntax: flex-flow: flex-direction flex-wrap
	 * </p>
	 */
	@Override
	public CssStyle setFlexFlow(String attrValue) {
		addAttribute("flex-flow", attrValue);
		return this;
	}

	/**
	 * This method sets the flex-grow property.
	 * <p>
	 * This is the amount that this item will grow relative to the other items in the
	 * flex container. When there is extra space in a flex container the flex-grow
	 * property will divide the remaining space amongst the items depending on the
	 * value of their flex-grow property.
	 * CSS syntax: flex-grow: <number> (default 0)
	 * </p>
	 */
	@Override
	public CssStyle setFlexGrow(String attrValue) {
		addAttribute("flex-grow", attrValue);
		return this;
	}

	/**
	 * This method sets the flex-grow property.
	 * <p>
	 * This is the amount that this item will grow relative to the other items in the
	 * flex container. When there is extra space in a flex container the flex-grow
	 * property will divide the remaining space amongst the items depending on the
	 * value of their flex-grow property.
	 * CSS syntax: flex-grow: <number> (default 0)
	 * </p>
	 */
	@Override
	public CssStyle setFlexGrow(int attrValue) {
		// Stores the integer in decimal through the String overload, so 2 becomes "2".
		setFlexGrow(Integer.toString(attrValue));
		return this;
	}

	/**
	 * This method sets the flex-shrink property.
	 * <p>
	 * This is the amount that an item will shrink relative to the other items in the
	 * flex container. The flex-shrink property is only used when the total flex item
	 * width is larger than the flex container, thereby causing the items to shrink.
	 * CSS syntax: flex-shrink: <number> (default 1)
	 * </p>
	 */
	@Override
	public CssStyle setFlexShrink(String attrValue) {
		addAttribute("flex-shrink", attrValue);
		return this;
	}

	/**
	 * This method sets the flex-shrink property.
	 * <p>
	 * This is the amount that an item will shrink relative to the other items in the
	 * flex container. The flex-shrink property is only used when the total flex item
	 * width is larger than the flex container, thereby causing the items to shrink.
	 * CSS syntax: flex-shrink: <number> (default 1)
	 * </p>
	 */
	@Override
	public CssStyle setFlexShrink(int attrValue) {
		setFlexShrink(Integer.toString(attrValue));
		return this;
	}

	/**
	 * This method sets the flex-wrap property.
	 * <p>
	 * This is a property that indicates if the flex items should wrap. Available values
	 * are: nowrap, wrap and wrap-reverse. This property can also be set as part of the
	 * flex-flow property as well.
	 * CSS syntax: flex-wrap: nowrap | wrap | wrap-reverse
	 * </p>
	 */
	@Override
	public CssStyle setFlexWrap(String attrValue) {
		addAttribute("flex-wrap", attrValue);
		return this;
	}

	/**
	 * This method sets the flex-wrap property.
	 * <p>
	 * This is a property that indicates if the flex items should wrap. Available values
	 * are: nowrap, wrap and wrap-reverse. This property can also be set as part of the
	 * flex-flow property as well.
	 * CSS syntax: flex-wrap: nowrap | wrap | wrap-reverse
	 * </p>
	 */
	@Override
	public CssStyle setFlexWrap(FlexWrap attrValue) {
		// The constant must be non-null, because toString is called on it directly.
		setFlexWrap(attrValue.toString());
		return this;
	}

	/**
	 * This method sets the justify-content property.
	 * <p>
	 * This property describes the alignment between the items inside a flexbox container.
	 * CSS syntax: justify-content: center | flex-end | flex-start | space-around | space-between
	 * </p>
	 */
	@Override
	public CssStyle setJustifyContent(String attrValue) {
		addAttribute("justify-content", attrValue);
		return this;
	}

	/**
	 * This method sets the justify-content property.
	 * <p>
	 * This property describes the alignment between the items inside a flexbox container.
	 * CSS syntax: justify-content: center | flex-end | flex-start | space-around | space-between
	 * </p>
	 */
	@Override
	public CssStyle setJustifyContent(JustifyContent attrValue) {
		// The constant must be non-null, because toString is called on it directly.
		setJustifyContent(attrValue.toString());
		return this;
	}

	/**
	 * This method sets the order property.
	 * <p>
	 * This property describes the order of flex items in a flexbox container.
	 * CSS syntax: order: <integer>
	 * </p>
	 */
	@Override
	public CssStyle setOrder(String attrValue) {
		addAttribute("order", attrValue);
		return this;
	}

	/**
	 * This method sets the order property.
	 * <p>
	 * This property describes the order of flex items in a flexbox container.
	 * CSS syntax: order: <integer>
	 * </p>
	 */
	@Override
	public CssStyle setOrder(int order) {
		setOrder(Integer.toString(order));
		return this;
	}

	/**
	 * This method sets the column-gap property
	 * <p>
	 *	This property describes the column gap between columns inside a flexbox container.
	 *	CSS syntax: column-gap: <string>
	 *	</p>
	 */
	@Override
	public CssStyle setColGap(String colgap) {
		// Writes the same column-gap key as setColumnGap, so whichever of the two runs last
		// decides the value.
		addAttribute("column-gap", colgap);
		return this;
	}

	/**
	 * This method sets the column-gap property
	 * <p>
	 *	This property describes the column gap between columns inside a flexbox container.
	 *	CSS syntax: column-gap: <integer>px
	 *	</p>
	 */
	@Override
	public CssStyle setColGap(int colgap) {
		// Appends a literal "px" rather than going through Px, so setColGap(12) stores "12px".
		setColGap(String.format("%dpx", colgap));
		return this;
	}

	/**
	 * This method sets the gap property
	 *
	 * <p>
	 *	The gap CSS property defines the gaps (gutters) between rows and columns. It is a shorthand for row-gap and column-gap.
	 *	</p>
	 */
	@Override
	public CssStyle setGap(String gap) {
		addAttribute("gap", gap);
		return this;
	}

	/**
	 * This method sets the gap property
	 *
	 * <p>
	 *	The gap CSS property defines the gaps (gutters) between rows and columns. It is a shorthand for row-gap and column-gap.
	 *	</p>
	 */
	@Override
	public CssStyle setGap(int gap) {
		setGap(String.format("%dpx", gap));
		return this;
	}

	/**
	 * This method sets the gap property
	 *
	 * <p>
	 *	The gap CSS property defines the gaps (gutters) between rows and columns. It is a shorthand for row-gap and column-gap.
	 *	</p>
	 */
	@Override
	public CssStyle setGap(String rowgap, String colgap) {
		// Puts the row gap first and the column gap second in one gap value, so ("1rem", "2rem")
		// gives "1rem 2rem". The row-gap and column-gap keys are not written.
		addAttribute("gap", String.format("%s %s", rowgap, colgap));
		return this;
	}

	/**
	 * This method sets the gap property
	 *
	 * <p>
	 *	The gap CSS property defines the gaps (gutters) between rows and columns. It is a shorthand for row-gap and column-gap.
	 *	</p>
	 */
	@Override
	public CssStyle setGap(int rowgap, int colgap) {
		// setGap(10, 20) stores "10px 20px".
		addAttribute("gap", String.format("%dpx %dpx", rowgap, colgap));
		return this;
	}

	/**
	 * This method sets the row-gap property
	 * <p>
	 *	This property describes the row gap inside a flexbox container.
	 *	CSS syntax: row-gap: <string>
	 *	</p>
	 */
	@Override
	public CssStyle setRowGap(String rowgap) {
		addAttribute("row-gap", rowgap);
		return this;
	}

	/**
	 * This method sets the row-gap property
	 * <p>
	 *	This property describes the row gap inside a flexbox container.
	 *	CSS syntax: row-gap: <integer>px
	 *	</p>
	 */
	@Override
	public CssStyle setRowGap(int rowgap) {
		setRowGap(String.format("%dpx", rowgap));
		return this;
	}

	// Typography

	@Override
	public CssStyle setFont(String attrValue) {
		addAttribute("font", attrValue);
		return this;
	}

	@Override
	public CssStyle setFont(Font font) {
		// Copies five parts of the Font onto separate font-* properties, each through its own
		// setter. Where a setter receives null, that property is removed. The Font itself must be
		// non-null, and the font key is not written.
		setFontFamily(font.getFamily());
		setFontSize(font.getSize());
		setFontWeight(font.getWeight());
		setFontVariant(font.getVariant());
		setFontStyle(font.getStyle());
		return this;
	}

	@Override
	public CssStyle setFont(String family, String size) {
		setFontFamily(family);
		setFontSize(size);
		return this;
	}

	@Override
	public CssStyle setFont(FontFamily family, float size) {
		// Family first, then size. A float size is read as points, as in setFontSize(float).
		setFontFamily(family);
		setFontSize(size);
		return this;
	}

	@Override
	public CssStyle setFont(String family, float size) {
		setFontFamily(family);
		setFontSize(size);
		return this;
	}

	@Override
	public CssStyle setFont(FontFamily family, Units size) {
		setFontFamily(family);
		setFontSize(size);
		return this;
	}

	@Override
	public CssStyle setFont(String family, Units size) {
		setFontFamily(family);
		setFontSize(size);
		return this;
	}

	@Override
	public CssStyle setFont(String family, String size, String weight) {
		setFontFamily(family);
		setFontSize(size);
		setFontWeight(weight);
		return this;
	}

	@Override
	public CssStyle setFont(FontFamily family, float size, FontWeight weight) {
		setFontFamily(family);
		setFontSize(size);
		setFontWeight(weight);
		return this;
	}

	@Override
	public CssStyle setFont(String family, float size, FontWeight weight) {
		setFontFamily(family);
		setFontSize(size);
		setFontWeight(weight);
		return this;
	}

	@Override
	public CssStyle setFont(FontFamily family, Units size, FontWeight weight) {
		setFontFamily(family);
		setFontSize(size);
		setFontWeight(weight);
		return this;
	}

	@Override
	public CssStyle setFont(String family, Units size, FontWeight weight) {
		setFontFamily(family);
		setFontSize(size);
		setFontWeight(weight);
		return this;
	}

	@Override
	public CssStyle setFontFamily(String attrValue) {
		addAttribute("font-family", attrValue);
		return this;
	}

	@Override
	public CssStyle setFontFamily(FontFamily attrValue) {
		setFontFamily((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setFontSize(String attrValue) {
		addAttribute("font-size", attrValue);
		return this;
	}

	/**
	 * A float size is read as points and wrapped in Pt. There is no int overload, so an int
	 * argument such as 12 widens to float and also becomes points.
	 */
	@Override
	public CssStyle setFontSize(float pts) {
		setFontSize(new Pt(pts));
		return this;
	}

	@Override
	public CssStyle setFontSize(Units units) {
		setFontSize((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setFontStretch(String attrValue) {
		addAttribute("font-stretch", attrValue);
		return this;
	}

	@Override
	public CssStyle setFontStretch(FontStretch attrValue) {
		setFontStretch((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setFontStyle(String attrValue) {
		addAttribute("font-style", attrValue);
		return this;
	}

	@Override
	public CssStyle setFontStyle(FontStyle attrValue) {
		setFontStyle((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setFontVariant(String attrValue) {
		addAttribute("font-variant", attrValue);
		return this;
	}

	@Override
	public CssStyle setFontVariant(FontVariant attrValue) {
		setFontVariant((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setFontWeight(String attrValue) {
		addAttribute("font-weight", attrValue);
		return this;
	}

	@Override
	public CssStyle setFontWeight(FontWeight attrValue) {
		setFontWeight((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setFontFace(String attrValue) {
		// Stored under the key "@font-face", rendered as an ordinary "name: value; " pair.
		addAttribute("@font-face", attrValue);
		return this;
	}

	@Override
	public CssStyle setFontFeatureSettings(String attrValue) {
		addAttribute("@font-feature-values", attrValue);
		return this;
	}

	@Override
	public CssStyle setFontKerning(String attrValue) {
		addAttribute("font-kerning", attrValue);
		return this;
	}

	@Override
	public CssStyle setFontLanguageOverride(String attrValue) {
		addAttribute("font-language-override", attrValue);
		return this;
	}

	@Override
	public CssStyle setFontSizeAdjust(String attrValue) {
		addAttribute("font-size-adjust", attrValue);
		return this;
	}

	@Override
	public CssStyle setFontSynthesis(String attrValue) {
		addAttribute("font-synthesis", attrValue);
		return this;
	}

	@Override
	public CssStyle setFontVariantAlternates(String attrValue) {
		addAttribute("font-variant-alternates", attrValue);
		return this;
	}

	@Override
	public CssStyle setFontVariantCaps(String attrValue) {
		addAttribute("font-variant-caps", attrValue);
		return this;
	}

	@Override
	public CssStyle setFontVariantEastAsian(String attrValue) {
		addAttribute("font-variant-east-asian", attrValue);
		return this;
	}

	@Override
	public CssStyle setFontVariantLigatures(String attrValue) {
		addAttribute("font-variant-ligatures", attrValue);
		return this;
	}

	@Override
	public CssStyle setFontVariantNumeric(String attrValue) {
		addAttribute("font-variant-numeric", attrValue);
		return this;
	}

	@Override
	public CssStyle setFontVariantPosition(String attrValue) {
		addAttribute("font-variant-position", attrValue);
		return this;
	}

	@Override
	public CssStyle setMarks(String attrValue) {
		addAttribute("marks", attrValue);
		return this;
	}

	@Override
	public CssStyle setQuotes(String attrValue) {
		addAttribute("quotes", attrValue);
		return this;
	}

	// Images

	@Override
	public CssStyle setImageOrientation(String attrValue) {
		addAttribute("image-orientation", attrValue);
		return this;
	}

	@Override
	public CssStyle setImageRendering(String attrValue) {
		addAttribute("image-rendering", attrValue);
		return this;
	}

	@Override
	public CssStyle setImageResolution(String attrValue) {
		addAttribute("image-resolution", attrValue);
		return this;
	}

	@Override
	public CssStyle setObjectFit(String attrValue) {
		addAttribute("object-fit", attrValue);
		return this;
	}

	@Override
	public CssStyle setObjectPosition(String attrValue) {
		addAttribute("object-position", attrValue);
		return this;
	}

	// Lists

	@Override
	public CssStyle setListStyle(String attrValue) {
		addAttribute("list-style", attrValue);
		return this;
	}

	@Override
	public CssStyle setListStyleImage(String attrValue) {
		addAttribute("list-style-image", attrValue);
		return this;
	}

	@Override
	public CssStyle setListStylePosition(String attrValue) {
		addAttribute("list-style-position", attrValue);
		return this;
	}

	@Override
	public CssStyle setListStylePosition(ListStylePosition attrValue) {
		setListStylePosition((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setListStyleType(String attrValue) {
		addAttribute("list-style-type", attrValue);
		return this;
	}

	@Override
	public CssStyle setListStyleType(ListStyleType attrValue) {
		setListStyleType((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	// Marquee

	@Override
	public CssStyle setMarqueeDirection(String attrValue) {
		addAttribute("marquee-direction", attrValue);
		return this;
	}

	@Override
	public CssStyle setMarqueePlayCount(String attrValue) {
		addAttribute("marquee-play-count", attrValue);
		return this;
	}

	@Override
	public CssStyle setMarqueeSpeed(String attrValue) {
		addAttribute("marquee-speed", attrValue);
		return this;
	}

	@Override
	public CssStyle setMarqueeStyle(String attrValue) {
		addAttribute("marquee-style", attrValue);
		return this;
	}

	// Masks

	@Override
	public CssStyle setMask(String attrValue) {
		addAttribute("mask", attrValue);
		return this;
	}

	@Override
	public CssStyle setMaskType(String attrValue) {
		addAttribute("mask-type", attrValue);
		return this;
	}

	// Print

	@Override
	public CssStyle setBreakAfter(String attrValue) {
		addAttribute("break-after", attrValue);
		return this;
	}

	@Override
	public CssStyle setBreakBefore(String attrValue) {
		addAttribute("break-before", attrValue);
		return this;
	}

	@Override
	public CssStyle setBreakInside(String attrValue) {
		addAttribute("break-inside", attrValue);
		return this;
	}

	@Override
	public CssStyle setColumnCount(String attrValue) {
		addAttribute("column-count", attrValue);
		return this;
	}

	@Override
	public CssStyle setColumnCount(int count) {
		// Stores the count in decimal through the String overload.
		setColumnCount(Integer.toString(count));
		return this;
	}

	/**
	 * This method sets the column-fill property
	 */
	@Override
	public CssStyle setColumnFill(String attrValue) {
		addAttribute("column-fill", attrValue);
		return this;
	}

	/**
	 * This method sets the column-fill property
	 */
	@Override
	public CssStyle setColumnFill(ColumnFill attrValue) {
		setColumnFill((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	/**
	 * This method sets the column-gap property
	 */
	@Override
	public CssStyle setColumnGap(String attrValue) {
		addAttribute("column-gap", attrValue);
		return this;
	}

	@Override
	public CssStyle setColumnRule(String attrValue) {
		addAttribute("column-rule", attrValue);
		return this;
	}

	@Override
	public CssStyle setColumnRuleColor(String attrValue) {
		addAttribute("column-rule-color", attrValue);
		return this;
	}

	@Override
	public CssStyle setColumnRuleColor(Color color) {
		setColumnRuleColor((color != null) ? color.getHtmlString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setColumnRuleStyle(String attrValue) {
		addAttribute("column-rule-style", attrValue);
		return this;
	}

	@Override
	public CssStyle setColumnRuleStyle(ColumnRuleStyle attrValue) {
		setColumnRuleStyle((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setColumnRuleWidth(String attrValue) {
		addAttribute("column-rule-width", attrValue);
		return this;
	}

	@Override
	public CssStyle setColumnRuleWidth(ColumnRuleWidth attrValue) {
		setColumnRuleWidth((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setColumnSpan(String attrValue) {
		addAttribute("column-span", attrValue);
		return this;
	}

	@Override
	public CssStyle setColumnWidth(String attrValue) {
		addAttribute("column-width", attrValue);
		return this;
	}

	@Override
	public CssStyle setColumnWidth(int pixels) {
		setColumnWidth(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setColumnWidth(Units units) {
		setColumnWidth((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setColumns(String attrValue) {
		addAttribute("columns", attrValue);
		return this;
	}

	@Override
	public CssStyle setColumns(int count, int width) {
		// The int width is read as pixels and wrapped in Px before joining.
		setColumns(count, new Px(width));
		return this;
	}

	@Override
	public CssStyle setColumns(int count, Units width) {
		// With a width, the value is the count, a space and the width text. With a null width only
		// the count is stored, so setColumns(2, (Units) null) gives "2".
		if (width != null) {
			setColumns(String.format("%d %s", count, width.toString()));
		} else {
			setColumns(Integer.toString(count));
		}
		return this;
	}

	@Override
	public CssStyle setWidows(String attrValue) {
		addAttribute("widows", attrValue);
		return this;
	}

	@Override
	public CssStyle setOrphans(String attrValue) {
		addAttribute("orphans", attrValue);
		return this;
	}

	@Override
	public CssStyle setPageBreakAfter(String attrValue) {
		addAttribute("page-break-after", attrValue);
		return this;
	}

	@Override
	public CssStyle setPageBreakAfter(PageBreakAfter attrValue) {
		setPageBreakAfter((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setPageBreakBefore(String attrValue) {
		addAttribute("page-break-before", attrValue);
		return this;
	}

	@Override
	public CssStyle setPageBreakBefore(PageBreakBefore attrValue) {
		setPageBreakBefore((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setPageBreakInside(String attrValue) {
		addAttribute("page-break-inside", attrValue);
		return this;
	}

	@Override
	public CssStyle setPageBreakInside(PageBreakInside attrValue) {
		setPageBreakInside((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	// Speech

	@Override
	public CssStyle setMark(String attrValue) {
		addAttribute("mark", attrValue);
		return this;
	}

	@Override
	public CssStyle setMarkAfter(String attrValue) {
		addAttribute("mark-after", attrValue);
		return this;
	}

	@Override
	public CssStyle setMarkBefore(String attrValue) {
		addAttribute("mark-before", attrValue);
		return this;
	}

	@Override
	public CssStyle setPhonemes(String attrValue) {
		addAttribute("phonemes", attrValue);
		return this;
	}

	@Override
	public CssStyle setRest(String attrValue) {
		addAttribute("rest", attrValue);
		return this;
	}

	@Override
	public CssStyle setRestAfter(String attrValue) {
		addAttribute("rest-after", attrValue);
		return this;
	}

	@Override
	public CssStyle setRestBefore(String attrValue) {
		addAttribute("rest-before", attrValue);
		return this;
	}

	@Override
	public CssStyle setVoiceBalance(String attrValue) {
		addAttribute("voice-balance", attrValue);
		return this;
	}

	@Override
	public CssStyle setVoiceDuration(String attrValue) {
		addAttribute("voice-duration", attrValue);
		return this;
	}

	@Override
	public CssStyle setVoicePitch(String attrValue) {
		addAttribute("voice-pitch", attrValue);
		return this;
	}

	@Override
	public CssStyle setVoicePitchRange(String attrValue) {
		addAttribute("voice-pitch-range", attrValue);
		return this;
	}

	@Override
	public CssStyle setVoiceRate(String attrValue) {
		addAttribute("voice-rate", attrValue);
		return this;
	}

	@Override
	public CssStyle setVoiceStress(String attrValue) {
		addAttribute("voice-stress", attrValue);
		return this;
	}

	@Override
	public CssStyle setVoiceVolume(String attrValue) {
		addAttribute("voice-volume", attrValue);
		return this;
	}

	// Tables

	@Override
	public CssStyle setBorderCollapse(String attrValue) {
		addAttribute("border-collapse", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderCollapse(BorderCollapse attrValue) {
		setBorderCollapse((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderSpacing(String attrValue) {
		addAttribute("border-spacing", attrValue);
		return this;
	}

	@Override
	public CssStyle setBorderSpacing(String hspacing, String vspacing) {
		// Joins horizontal and vertical spacing with a space, so ("2px", "4px") gives "2px 4px".
		setBorderSpacing(String.format("%s %s", hspacing, vspacing));
		return this;
	}

	@Override
	public CssStyle setBorderSpacing(int pixels) {
		setBorderSpacing(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setBorderSpacing(int hspacing, int vspacing) {
		// A single int sets one spacing value; two ints set the horizontal and vertical values
		// through Px.
		setBorderSpacing(new Px(hspacing), new Px(vspacing));
		return this;
	}

	@Override
	public CssStyle setBorderSpacing(Units units) {
		setBorderSpacing((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setBorderSpacing(Units hspacing, Units vspacing) {
		// Both measures must be non-null, because toString is called on each directly.
		setBorderSpacing(String.format("%s %s", hspacing.toString(), vspacing.toString()));
		return this;
	}

	@Override
	public CssStyle setCaptionSide(String attrValue) {
		addAttribute("caption-side", attrValue);
		return this;
	}

	@Override
	public CssStyle setCaptionSide(CaptionSide attrValue) {
		setCaptionSide((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setEmptyCells(String attrValue) {
		addAttribute("empty-cells", attrValue);
		return this;
	}

	@Override
	public CssStyle setEmptyCells(EmptyCells attrValue) {
		setEmptyCells((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setTableLayout(String attrValue) {
		addAttribute("table-layout", attrValue);
		return this;
	}

	@Override
	public CssStyle setTableLayout(TableLayout attrValue) {
		setTableLayout((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setTextDecoration(String attrValue) {
		addAttribute("text-decoration", attrValue);
		return this;
	}

	@Override
	public CssStyle setTextDecoration(TextDecoration attrValue) {
		setTextDecoration((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setTextDecorationColor(String attrValue) {
		addAttribute("text-decoration-color", attrValue);
		return this;
	}

	@Override
	public CssStyle setTextDecorationColor(Color color) {
		setTextDecorationColor((color != null) ? color.getHtmlString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setTextDecorationLine(String attrValue) {
		addAttribute("text-decoration-line", attrValue);
		return this;
	}

	@Override
	public CssStyle setTextDecorationLine(TextDecorationLine attrValue) {
		setTextDecorationLine((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setTextDecorationStyle(String attrValue) {
		addAttribute("text-decoration-style", attrValue);
		return this;
	}

	@Override
	public CssStyle setTextDecorationStyle(TextDecorationStyle attrValue) {
		setTextDecorationStyle((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setTextShadow(String attrValue) {
		addAttribute("text-shadow", attrValue);
		return this;
	}

	@Override
	public CssStyle setTextShadow(int hShadow, int vShadow) {
		// Fills in a zero blur, so setTextShadow(2, 3) stores "2px 3px 0px".
		setTextShadow(hShadow, vShadow, 0);
		return this;
	}

	@Override
	public CssStyle setTextShadow(int hShadow, int vShadow, int blurRadius) {
		setTextShadow(String.format("%dpx %dpx %dpx",
			hShadow, vShadow, blurRadius));
		return this;
	}

	@Override
	public CssStyle setTextShadow(int hShadow, int vShadow, int blurRadius, Color color) {
		// A null color is left out, so (2, 3, 4, null) gives "2px 3px 4px". A color adds its
		// getHtmlString text after the blur.
		if (color != null) {
			setTextShadow(String.format("%dpx %dpx %dpx %s",
				hShadow, vShadow, blurRadius, color.getHtmlString()));
		} else {
			setTextShadow(String.format("%dpx %dpx %dpx",
				hShadow, vShadow, blurRadius));
		}
		return this;
	}

	public CssStyle setTextShadow(BoxShadow boxShadow) {
		addAttribute("text-shadow", (boxShadow != null) ? boxShadow.toString() : null);
		return this;
	}

	@Override
	public CssStyle setTextUnderlinePosition(String attrValue) {
		addAttribute("text-underline-position", attrValue);
		return this;
	}

	@Override
	public CssStyle setHangingPunctuation(String attrValue) {
		addAttribute("hanging-punctuation", attrValue);
		return this;
	}

	@Override
	public CssStyle setHangingPunctuation(HangingPunctuation attrValue) {
		setHangingPunctuation((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setHyphens(String attrValue) {
		addAttribute("hyphens", attrValue);
		return this;
	}

	@Override
	public CssStyle setLetterSpacing(String attrValue) {
		addAttribute("letter-spacing", attrValue);
		return this;
	}

	@Override
	public CssStyle setLetterSpacing(int pixels) {
		// An int means pixels and a float means points, chosen by the argument's static type:
		// setLetterSpacing(2) goes through Px and setLetterSpacing(2f) goes through Pt.
		setLetterSpacing(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setLetterSpacing(float pts) {
		setLetterSpacing(new Pt(pts));
		return this;
	}

	@Override
	public CssStyle setLetterSpacing(Units units) {
		setLetterSpacing((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setLineBreak(String attrValue) {
		addAttribute("line-break", attrValue);
		return this;
	}

	@Override
	public CssStyle setLineHeight(String attrValue) {
		addAttribute("line-height", attrValue);
		return this;
	}

	@Override
	public CssStyle setLineHeight(int pixels) {
		// The same int-as-pixels, float-as-points split applies to line-height, so
		// setLineHeight(20) and setLineHeight(20f) store different units.
		setLineHeight(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setLineHeight(float pts) {
		setLineHeight(new Pt(pts));
		return this;
	}

	@Override
	public CssStyle setLineHeight(Units units) {
		setLineHeight((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setOverflowWrap(String attrValue) {
		addAttribute("overflow-wrap", attrValue);
		return this;
	}

	@Override
	public CssStyle setTabSize(String attrValue) {
		addAttribute("tab-size", attrValue);
		return this;
	}

	@Override
	public CssStyle setTabSize(int pixels) {
		// The same int-as-pixels, float-as-points split applies to tab-size.
		setTabSize(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setTabSize(float pts) {
		setTabSize(new Pt(pts));
		return this;
	}

	@Override
	public CssStyle setTabSize(Units units) {
		setTabSize((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setTextAlign(String attrValue) {
		addAttribute("text-align", attrValue);
		return this;
	}

	@Override
	public CssStyle setTextAlign(TextAlign attrValue) {
		setTextAlign((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setTextAlignLast(String attrValue) {
		addAttribute("text-align-last", attrValue);
		return this;
	}

	@Override
	public CssStyle setTextAlignLast(TextAlignLast attrValue) {
		setTextAlignLast((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setTextCombineUpright(String attrValue) {
		addAttribute("text-combine-upright", attrValue);
		return this;
	}

	@Override
	public CssStyle setTextIndent(String attrValue) {
		addAttribute("text-indent", attrValue);
		return this;
	}

	@Override
	public CssStyle setTextIndent(int pixels) {
		// The same int-as-pixels, float-as-points split applies to text-indent.
		setTextIndent(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setTextIndent(float pts) {
		setTextIndent(new Pt(pts));
		return this;
	}

	@Override
	public CssStyle setTextIndent(Units units) {
		setTextIndent((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setTextJustify(String attrValue) {
		addAttribute("text-justify", attrValue);
		return this;
	}

	@Override
	public CssStyle setTextJustify(TextJustify attrValue) {
		setTextJustify((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setTextTransform(String attrValue) {
		addAttribute("text-transform", attrValue);
		return this;
	}

	@Override
	public CssStyle setTextTransform(TextTransform attrValue) {
		setTextTransform((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setWhiteSpace(String attrValue) {
		addAttribute("white-space", attrValue);
		return this;
	}

	@Override
	public CssStyle setWhiteSpace(WhiteSpace attrValue) {
		setWhiteSpace((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setWordBreak(String attrValue) {
		addAttribute("word-break", attrValue);
		return this;
	}

	@Override
	public CssStyle setWordBreak(WordBreak attrValue) {
		setWordBreak((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	@Override
	public CssStyle setWordSpacing(String attrValue) {
		addAttribute("word-spacing", attrValue);
		return this;
	}

	@Override
	public CssStyle setWordSpacing(int pixels) {
		// The same int-as-pixels, float-as-points split applies to word-spacing.
		setWordSpacing(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setWordSpacing(float pts) {
		setWordSpacing(new Pt(pts));
		return this;
	}

	@Override
	public CssStyle setWordSpacing(Units units) {
		setWordSpacing((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setWordWrap(String attrValue) {
		addAttribute("word-wrap", attrValue);
		return this;
	}

	@Override
	public CssStyle setWordWrap(WordWrap attrValue) {
		setWordWrap((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	/**
	 * This method adds the vendor specific properties that eliminates text
	 * selection on an HTML element. This is typically used to prevent text
	 * selection when double clicking an object.
	 */
	@Override
	public CssStyle setTextSelectDisabled(boolean flag) {
		if (flag) {
			// The four user-select forms are written as separate keys, each with the value "none".
			addAttribute("-moz-user-select", "none");
			addAttribute("-webkit-user-select", "none");
			addAttribute("-ms-user-select", "none");
			addAttribute("user-select", "none");
		} else {
			// Each form is removed by its own key. removeAttribute("user-select") would also catch
			// the -moz- and -webkit- forms, but -ms-user-select is only removed by its own call.
			removeAttribute("-moz-user-select");
			removeAttribute("-webkit-user-select");
			removeAttribute("-ms-user-select");
			removeAttribute("user-select");
		}
		return this;
	}

	/**
	 * 2D+3D Transition
	 */
	@Override
	public CssStyle setBackfaceVisibility(String attrValue) {
		addAttribute("backface-visibility", attrValue);
		return this;
	}

	@Override
	public CssStyle setBackfaceVisibility(BackfaceVisibility attrValue) {
		setBackfaceVisibility((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	/**
	 * 3D Transitions
	 */
	@Override
	public CssStyle setPerspective(String attrValue) {
		addAttribute("perspective", attrValue);
		return this;
	}

	@Override
	public CssStyle setPerspective(int pixels) {
		setPerspective(new Px(pixels));
		return this;
	}

	@Override
	public CssStyle setPerspective(Units units) {
		setPerspective((units != null) ? units.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setPerspectiveOrigin(String attrValue) {
		addAttribute("perspective-origin", attrValue);
		return this;
	}

	@Override
	public CssStyle setPerspectiveOrigin(String xAxis, String yAxis) {
		setPerspectiveOrigin(String.format("%s %s", xAxis, yAxis));
		return this;
	}

	@Override
	public CssStyle setPerspectiveOrigin(Units xAxis, Units yAxis) {
		// Both measures must be non-null, because toString is called on each before the two are
		// space-joined.
		setPerspectiveOrigin(xAxis.toString(), yAxis.toString());
		return this;
	}

	@Override
	public CssStyle setPerspectiveOrigin(Origin xAxis, Origin yAxis) {
		// Both Origin values must be non-null; their toString texts are space-joined.
		setPerspectiveOrigin(xAxis.toString(), yAxis.toString());
		return this;
	}

	/**
	 * 2D Transitions
	 */
	@Override
	public CssStyle setTransform(String attrValue) {
		addAttribute("transform", attrValue);
		return this;
	}

	public CssStyle setTransform(Transform transform) {
		// Replaces the whole transform list with the object's text. The single-function setters
		// below then edit within that list.
		addAttribute("transform", (transform != null) ? transform.toString() : null);
		return this;
	}

	public CssStyle setTranslateX(String value) {
		// These setters change one function inside the transform list through setTransformFunction
		// and leave the other functions in place.
		setTransformFunction("translateX", value);
		return this;
	}

	public CssStyle setTranslateY(String value) {
		setTransformFunction("translateY", value);
		return this;
	}

	public CssStyle setTranslateZ(String value) {
		setTransformFunction("translateZ", value);
		return this;
	}

	public CssStyle setRotate(float degrees) {
		// setRotate(45f) writes "rotate(45.0deg)". The String overload takes the text as given,
		// unit included.
		setTransformFunction("rotate", degrees + "deg");
		return this;
	}

	public CssStyle setRotate(String value) {
		setTransformFunction("rotate", value);
		return this;
	}

	public CssStyle setScale(float value) {
		// setScale(1.5f) writes "scale(1.5)", and setScale(2f) writes "scale(2.0)".
		setTransformFunction("scale", String.valueOf(value));
		return this;
	}

	public CssStyle setScale(String value) {
		setTransformFunction("scale", value);
		return this;
	}

	public CssStyle setSkewX(String value) {
		setTransformFunction("skewX", value);
		return this;
	}

	public CssStyle setSkewY(String value) {
		setTransformFunction("skewY", value);
		return this;
	}

	/**
	 * Same procedure as setFilterFunction, applied to the transform property. From
	 * "translateX(10px) rotate(45deg)", setRotate(90f) gives "translateX(10px) rotate(90.0deg)",
	 * and setScale(2f) gives "translateX(10px) rotate(45deg) scale(2.0)".
	 */
	private void setTransformFunction(String funcName, String funcValue) {
		String current = getAttribute("transform");
		String newFunc = funcName + "(" + funcValue + ")";
		if (current == null || current.isEmpty() || "none".equals(current)) {
			addAttribute("transform", newFunc);
		} else {
			// The name must be followed immediately by '('. So setting translateX leaves
			// translateY(...) alone, and the rotate pattern does not match rotateZ(...).
			Matcher function = Pattern.compile(funcName + "\\([^)]*\\)").matcher(current);

			// If the transform function was not already present, append the new function to the
			// existing ones. Setting the value it already holds leaves the text unchanged.
			if (!function.find()) {
				addAttribute("transform", current + " " + newFunc);
			} else {
				addAttribute("transform", function.replaceFirst(newFunc));
			}
		}
	}

	@Override
	public CssStyle setTransformOrigin(String attrValue) {
		addAttribute("transform-origin", attrValue);
		return this;
	}

	@Override
	public CssStyle setTransformOrigin(String xAxis, String yAxis, String zAxis) {
		// Space-joins the three axes, so ("50%", "50%", "0") gives "50% 50% 0".
		setTransformOrigin(String.format("%s %s %s", xAxis, yAxis, zAxis));
		return this;
	}

	@Override
	public CssStyle setTransformOrigin(int xAxis, int yAxis, int zAxis) {
		setTransformOrigin(new Px(xAxis), new Px(yAxis), new Px(zAxis));
		return this;
	}

	@Override
	public CssStyle setTransformOrigin(Units xAxis, Units yAxis, Units zAxis) {
		// All three measures must be non-null, because toString is called on each directly.
		setTransformOrigin(xAxis.toString(), yAxis.toString(), zAxis.toString());
		return this;
	}

	@Override
	public CssStyle setTransformOrigin(Origin xAxis, Origin yAxis, Units zAxis) {
		setTransformOrigin(xAxis.toString(), yAxis.toString(), zAxis.toString());
		return this;
	}

	@Override
	public CssStyle setTransformStyle(String attrValue) {
		addAttribute("transform-style", attrValue);
		return this;
	}

	@Override
	public CssStyle setTransformStyle(TransformStyle attrValue) {
		setTransformStyle((attrValue != null) ? attrValue.getValue() : (String) null);
		return this;
	}

	/**
	 * 2D+3D Transition
	 */

	@Override
	public CssStyle setTransition(String attrValue) {
		addAttribute("transition", attrValue);
		return this;
	}

	@Override
	public CssStyle setTransitionProperty(String attrValue) {
		addAttribute("transition-property", attrValue);
		return this;
	}

	@Override
	public CssStyle setTransitionDuration(String attrValue) {
		addAttribute("transition-duration", attrValue);
		return this;
	}

	@Override
	public CssStyle setTransitionDuration(float secs) {
		// %f with Locale.ROOT writes six decimals with a dot, so setTransitionDuration(0.5f)
		// stores "0.500000s".
		setTransitionDuration(String.format(Locale.ROOT, "%fs", secs));
		return this;
	}

	/**
	 * An int argument picks this long overload over the float one, because Java treats long as the
	 * more specific primitive type. So setTransitionDuration(2) stores "2ms", and only a float
	 * such as 2f gives seconds.
	 */
	@Override
	public CssStyle setTransitionDuration(long msecs) {
		setTransitionDuration(String.format("%dms", msecs));
		return this;
	}

	@Override
	public CssStyle setTransitionTimingFunction(String attrValue) {
		addAttribute("transition-timing-function", attrValue);
		return this;
	}

	@Override
	public CssStyle setTransitionTimingFunction(TransitionTimingFunction attrValue) {
		setTransitionTimingFunction((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setTransitionTimingFunction(int intervals, boolean start) {
		setTransitionTimingFunction(String.format("steps(%d, %s)", intervals,
			(start) ? "start" : "end"));
		return this;
	}

	@Override
	public CssStyle setTransitionTimingFunction(float n1, float n2, float n3, float n4) {
		// Unlike the animation version, the numbers are joined by commas with no spaces: (0.25f,
		// 0.1f, 0.25f, 1f) gives "cubic-bezier(0.250000,0.100000,0.250000,1.000000)".
		setTransitionTimingFunction(String.format(Locale.ROOT, "cubic-bezier(%f,%f,%f,%f)", n1, n2,
			n3, n4));
		return this;
	}

	@Override
	public CssStyle setTransitionDelay(String attrValue) {
		addAttribute("transition-delay", attrValue);
		return this;
	}

	@Override
	public CssStyle setTransitionDelay(int secs) {
		// setTransitionDelay(1) stores "1s", while setTransitionDelay(1L) picks the long overload
		// and stores "1ms".
		setTransitionDelay(String.format("%ds", secs));
		return this;
	}

	@Override
	public CssStyle setTransitionDelay(long msecs) {
		setTransitionDelay(String.format("%dms", msecs));
		return this;
	}

	/**
	 * Writing modes
	 */
	@Override
	public CssStyle setDirection(String attrValue) {
		addAttribute("direction", attrValue);
		return this;
	}

	@Override
	public CssStyle setDirection(TextDirection attrValue) {
		// The TextDirection constant is turned into text with toString and stored under direction;
		// null removes it.
		setDirection((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setTextOrientation(String attrValue) {
		addAttribute("text-orientation", attrValue);
		return this;
	}

	@Override
	public CssStyle setTextCombineWeight(String attrValue) {
		addAttribute("text-combine-weight", attrValue);
		return this;
	}

	@Override
	public CssStyle setUnicodeBidi(String attrValue) {
		addAttribute("unicode-bidi", attrValue);
		return this;
	}

	@Override
	public CssStyle setUnicodeBidi(UnicodeBidi attrValue) {
		setUnicodeBidi((attrValue != null) ? attrValue.toString() : (String) null);
		return this;
	}

	@Override
	public CssStyle setWritingMode(String attrValue) {
		addAttribute("writing-mode", attrValue);
		return this;
	}
	
	/**
	 * Adds a separator only when pretty output is requested. Otherwise the declarations are
	 * separated only by the "; " in each pair.
	 */
	private void addNewLine(boolean pretty, StringBuilder str) {
		if (pretty)
			str.append("\\n");
	}
}
