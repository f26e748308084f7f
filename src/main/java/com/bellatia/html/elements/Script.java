package com.bellatia.html.elements;

import com.bellatia.html.HtmlPage;
import com.bellatia.html.RawTextElement;

/**
 * The element is represented by a {@link RawTextElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Script<T extends Script<T>> extends RawTextElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Script() {
		super("script");
	}

	/**
	 * The method creates a new instance that loads the given script file.
	 *
	 * @param src The URL of the script file.
	 */
	public Script(String src) {
		this();
		// The URL passes through HtmlPage.resolveUrl before it is stored.
		addAttribute("src", HtmlPage.resolveUrl(src));
	}

	/**
	 * The method replaces the inline source code of the script.
	 *
	 * @param code The source code.
	 */
	public void setSrcCode(String code) {
		setText(code);
	}

	/**
	 * The method appends source code to the script.
	 *
	 * @param text The source code to append.
	 */
	@Override
	public void addText(String text) {
		super.addText(text);
	}
}
