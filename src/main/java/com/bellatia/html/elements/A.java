package com.bellatia.html.elements;

import com.bellatia.html.HtmlPage;
import com.bellatia.html.StyledContainerElement;

/**
 * The element is represented by a {@link StyledContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class A<T extends A<T>> extends StyledContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public A() {
		super("a");
	}

	/**
	 * The method creates a new instance with the given link target and text.
	 *
	 * @param href The URL the link points to.
	 * @param text The text of the link.
	 */
	public A(String href, String text) {
		this();
		setHref(href);
		setText(text);
	}

	/**
	 * The method sets the URL the link points to.
	 *
	 * @param href The URL the link points to.
	 */
	public T setHref(String href) {
		// The URL passes through HtmlPage.resolveUrl before it is stored.
		addAttribute("href", HtmlPage.resolveUrl(href));
		return self();
	}
}
