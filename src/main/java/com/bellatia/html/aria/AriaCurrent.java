package com.bellatia.html.aria;

/**
 * WAI-ARIA values for the aria-current attribute, which marks the current item within a set of
 * related elements.
 */
public enum AriaCurrent
{
	/** The current page within a set of pages */
	PAGE("page"),

	/** The current step within a process */
	STEP("step"),

	/** The current location within an environment or context */
	LOCATION("location"),

	/** The current date within a collection of dates */
	DATE("date"),

	/** The current time within a set of times */
	TIME("time"),

	/** The current item within a set */
	TRUE("true"),

	/** Not the current item (the default) */
	FALSE("false");

	/**
	 * The token written into the aria-current attribute, not the constant name.
	 */
	private final String value;

	AriaCurrent(String value)
	{
		this.value = value;
	}

	/**
	 * Returns the aria-current attribute value.
	 *
	 * @return the value as used in the HTML aria-current attribute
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
