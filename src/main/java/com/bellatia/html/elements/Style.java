package com.bellatia.html.elements;

import com.bellatia.css.CssStyleSheet;
import com.bellatia.html.RawTextElement;

/**
 * The element is represented by a {@link RawTextElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Style<T extends Style<T>> extends RawTextElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Style() {
		super("style");
	}

	/**
	 * The method creates a new instance with the given CSS.
	 *
	 * @param css The CSS text of the element.
	 */
	public Style(String css) {
		this();
		setContent(css);
	}

	/**
	 * The method creates a new instance with the CSS of the given style sheet.
	 *
	 * @param styleSheet The style sheet; its text is taken when the element is built.
	 */
	public Style(CssStyleSheet styleSheet) {
		this(styleSheet.toString());
	}

	/**
	 * The method replaces the CSS of the element.
	 *
	 * @param css The CSS text of the element.
	 */
	public void setContent(String css) {
		setText(css);
	}
}
