package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The base of the media elements {@link Video} and {@link Audio}; the tag is given by the
 * subclass.
 *
 *
 * @param <T> The implementing type of the element.
 */
public abstract class MediaElement<T extends MediaElement<T>> extends StyledElement<T> {
	/**
	 * The method creates a new instance.
	 *
	 * @param tagName The tag of the element.
	 */
	public MediaElement(String tagName) {
		super(tagName);
	}
}
