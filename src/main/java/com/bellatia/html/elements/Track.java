package com.bellatia.html.elements;

import com.bellatia.html.Element;

/**
 * The element is represented by an {@link Element} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Track<T extends Track<T>> extends Element<T> {
	/**
	 * The method creates a new instance.
	 */
	public Track() {
		// Void element: passes false for closed, so it is written self-closing.
		super("track", false);
	}
}
