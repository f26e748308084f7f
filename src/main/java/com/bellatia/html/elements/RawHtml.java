package com.bellatia.html.elements;

import com.bellatia.html.Element;

/**
 * Markup that is written exactly as given. It has no tag of its own. Subclasses may fill it in
 * {@link #create()}.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class RawHtml<T extends RawHtml<T>> extends Element<T> {
	private String html;

	/**
	 * The method creates a new, empty instance.
	 */
	public RawHtml() {
		super();
	}

	/**
	 * The method replaces the markup of the element.
	 *
	 * @param html The markup, written as given.
	 */
	@Override
	public void setText(String html) {
		this.html = html;
	}

	@Override
	public synchronized void getHtml(StringBuilder buffer) {
		// No markup set writes nothing.
		if (html != null) {
			buffer.append(html);
		}
	}
}
