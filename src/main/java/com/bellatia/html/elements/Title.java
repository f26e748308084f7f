package com.bellatia.html.elements;

import com.bellatia.html.RawTextElement;

/**
 * The element is represented by a {@link RawTextElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Title<T extends Title<T>> extends RawTextElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Title() {
		super("title");
	}

	/**
	 * The method creates a new instance with the given text value.
	 *
	 * @param text The title of the document.
	 */
	public Title(String text) {
		this();
		setText(text);
	}
}
