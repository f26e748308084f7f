package com.bellatia.html.elements;

import com.bellatia.html.Element;

/**
 * A text node. It has no tag, so it writes its text itself, exactly as given.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Text<T extends Text<T>> extends Element<T> {
	private final String text;

	/**
	 * The method creates a new instance with the given text.
	 *
	 * @param text The text of the node.
	 */
	public Text(String text) {
		super();
		this.text = text;
	}

	/**
	 * The method returns the text of the node.
	 *
	 * @return The text of the node.
	 */
	public String getText() {
		return text;
	}

	@Override
	public synchronized void getHtml(StringBuilder buffer) {
		// A null text writes nothing.
		if (text != null) {
			buffer.append(text);
		}
	}
}
