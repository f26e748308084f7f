package com.bellatia.html.elements;

/**
 * The element is represented by an {@link Input} instance with type <code>week</code>.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class WeekInput<T extends WeekInput<T>> extends Input<T> {
	/**
	 * The method creates a new instance.
	 */
	public WeekInput() {
		super();
		setType("week");
		// These data attributes are set only here; the name and value constructors get them by
		// chaining through this().
		addAttribute("data-bellatia-input", "true");
		addAttribute("data-bellatia-live", "true");
	}

	/**
	 * The method creates a new instance with the given name.
	 *
	 * @param name The value of the <code>name</code> HTML attribute.
	 */
	public WeekInput(String name) {
		this();
		setName(name);
	}

	/**
	 * The method creates a new instance with the given name and value.
	 *
	 * @param name  The value of the <code>name</code> HTML attribute.
	 * @param value The default value of the element.
	 */
	public WeekInput(String name, String value) {
		this(name);
		setValue(value);
	}
}
