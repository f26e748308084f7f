package com.bellatia.html.elements;

/**
 * The element is represented by a {@link Script} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class JavaScript<T extends JavaScript<T>> extends Script<T> {
	/**
	 * The method creates a new instance.
	 */
	public JavaScript() {
		super();
	}

	/**
	 * The method creates a new instance that loads the given script file.
	 *
	 * @param src The URL of the script file.
	 */
	public JavaScript(String src) {
		super(src);
	}
}
