package com.bellatia.html.elements;

/**
 * The element is represented by an {@link Input} instance with type <code>url</code>.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class UrlInput<T extends UrlInput<T>> extends BaseTextInput<T> {
	/**
	 * The method creates a new instance.
	 */
	public UrlInput() {
		super();
		// Every other constructor chains back here, so the type is always url before any name or
		// value is applied.
		setType("url");
	}

	/**
	 * The method creates a new instance with the given name.
	 *
	 * @param name The value of the <code>name</code> HTML attribute.
	 */
	public UrlInput(String name) {
		this();
		setName(name);
	}

	/**
	 * The method creates a new instance with the given name and value.
	 *
	 * @param name  The value of the <code>name</code> HTML attribute.
	 * @param value The default text value of the element.
	 */
	public UrlInput(String name, String value) {
		this(name);
		setValue(value);
	}
}
