package com.bellatia.css.color;

/**
 * A CSS color, kept as the text it was given, for example "#336699", "red" or "rgb(0, 0, 0)".
 */
public class Color {

	public static final Color BLACK = new Color("#000000");

	private final String htmlString;

	public Color(String color) {
		this.htmlString = color;
	}

	/**
	 * The color text as written into CSS.
	 */
	public String getHtmlString() {
		return htmlString;
	}
}
