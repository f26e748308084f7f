package com.bellatia.html.elements;

import com.bellatia.html.TextElement;

/**
 * The element is represented by a {@link TextElement} instance, as an entry of a {@link Select}.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Option<T extends Option<T>> extends TextElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Option() {
		super("option");
	}

	/**
	 * The method creates a new instance with the given text value.
	 *
	 * @param text The default text value of the element.
	 */
	public Option(String text) {
		super("option", text);
	}

	/**
	 * The method returns the value of the option: its <code>value</code> attribute, or its text
	 * when it has none, as the browser does.
	 */
	public String getValue() {
		String value = getAttribute("value");
		return (value != null) ? value : getTextContent();
	}
}
