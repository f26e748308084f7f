package com.bellatia.html.elements.consts;

/**
 * The class enumerates the values of the dir attribute.
 */
public enum TextDirection {
	/** Left-to-right text. */
	LTR("ltr"),
	/** Right-to-left text. */
	RTL("rtl"),
	/** The browser decides from the element's content. */
	AUTO("auto");

	private final String value;

	TextDirection(String value) {
		this.value = value;
	}

	/**
	 * The method returns the attribute value.
	 *
	 * @return The value written into the dir attribute.
	 */
	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return value;
	}
}
