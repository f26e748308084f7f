package com.bellatia.html.aria;

/**
 * WAI-ARIA values for the aria-live attribute, which sets how assistive technology announces
 * updates to a live region.
 */
public enum AriaLive
{
	/** Updates are not announced (the default) */
	OFF("off"),

	/** Updates are announced when the user is idle */
	POLITE("polite"),

	/** Updates are announced immediately */
	ASSERTIVE("assertive");

	/**
	 * The token written into the aria-live attribute, not the constant name.
	 */
	private final String value;

	AriaLive(String value)
	{
		this.value = value;
	}

	/**
	 * Returns the aria-live attribute value.
	 *
	 * @return the value as used in the HTML aria-live attribute
	 */
	public String getValue()
	{
		return value;
	}

	@Override
	public String toString()
	{
		return value;
	}
}
