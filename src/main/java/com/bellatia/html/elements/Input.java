package com.bellatia.html.elements;

/**
 * The element is represented by an {@link InputElement} instance whose value is its
 * <code>value</code> attribute.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Input<T extends Input<T>> extends InputElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Input() {
		super("input", false);
	}

	/**
	 * The method sets the <code>type</code> HTML attribute.
	 *
	 * @param type The type of the input, for example <code>text</code>.
	 */
	public T setType(String type) {
		addAttribute("type", type);
		return self();
	}

	/**
	 * The method sets the <code>name</code> HTML attribute.
	 *
	 * @param name The name of the input.
	 */
	public T setName(String name) {
		addAttribute("name", name);
		return self();
	}

	/**
	 * The method sets the <code>value</code> HTML attribute.
	 *
	 * @param value The value of the input.
	 */
	@Override
	public T setValue(String value) {
		addAttribute("value", value);
		return self();
	}

	@Override
	public String getValue() {
		return getAttribute("value");
	}

	@Override
	public void onValueInitialized(String value, String state) {
		// Stored without updating the browser, which already shows this value.
		addAttribute("value", value, false);
	}

	@Override
	public void onValueUpdate(String value, String state) {
		addAttribute("value", value, false);
		super.onValueUpdate(value, state);
	}
}
