package com.bellatia.html.aria;

/**
 * WAI-ARIA popup types for the aria-haspopup attribute, naming the kind of popup an element opens.
 */
public enum AriaPopupType
{
	/** The popup is a menu */
	MENU("menu"),

	/** The popup is a listbox */
	LISTBOX("listbox"),

	/** The popup is a tree */
	TREE("tree"),

	/** The popup is a grid */
	GRID("grid"),

	/** The popup is a dialog */
	DIALOG("dialog");

	/**
	 * The token written into the aria-haspopup attribute, not the constant name.
	 */
	private final String value;

	AriaPopupType(String value)
	{
		this.value = value;
	}

	/**
	 * Returns the aria-haspopup attribute value.
	 *
	 * @return the value as used in the HTML aria-haspopup attribute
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
