/*
 * Animates any chosen set of CSS properties toward values given through set; the insertion-ordered
 * map drives the transition list, the end state, the snapshot and the restore alike.
 */
package com.bellatia.css.transitions;

import com.bellatia.css.CssStyle;

import java.util.LinkedHashMap;
import java.util.Map;

public class Morph extends Transition {

	private final Map<String, String> properties = new LinkedHashMap<>();

	/**
	 * Setting a property again replaces its value but keeps its first position in the map's order.
	 */
	public Morph set(String property, String value) {
		properties.put(property, value);
		return this;
	}

	@Override
	protected String[] getTransitionProperties() {
		return properties.keySet().toArray(new String[0]);
	}

	@Override
	public void applyEndState(CssStyle style) {
		for (Map.Entry<String, String> entry : properties.entrySet()) {
			style.addAttribute(entry.getKey(), entry.getValue());
		}
	}

	@Override
	public void snapshotCurrentState(CssStyle current, CssStyle snapshot) {
		for (String property : properties.keySet()) {
			String value = current.getAttribute(property);
			// A property absent from the current style falls back to getDefaultValue, e.g. opacity
			// becomes 1 and width becomes initial.
			snapshot.addAttribute(property, value != null ? value : getDefaultValue(property));
		}
	}

	@Override
	public void restoreOriginalState(CssStyle style, CssStyle snapshot) {
		for (String property : properties.keySet()) {
			style.addAttribute(property, snapshot.getAttribute(property));
		}
	}

	private String getDefaultValue(String property) {
		switch (property) {
			case "opacity": return "1";
			case "transform": return "none";
			case "background-color": return "transparent";
			case "color": return "inherit";
			case "border-radius": return "0";
			case "box-shadow": return "none";
			case "filter": return "none";
			default: return "initial";
		}
	}

}
