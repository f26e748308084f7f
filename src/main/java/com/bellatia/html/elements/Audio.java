package com.bellatia.html.elements;

/**
 * The element is represented by a {@link MediaElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Audio<T extends Audio<T>> extends MediaElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Audio() {
		super("audio");
	}
}
