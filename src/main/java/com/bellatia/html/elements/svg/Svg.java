package com.bellatia.html.elements.svg;

/**
 * The element is represented by a {@link SvgContainerElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Svg<T extends Svg<T>> extends SvgContainerElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Svg() {
		super("svg");
	}

	/**
	 * The method sets the x-axis coordinate of the element.
	 *
	 * @param x The x-axis coordinate in a user space.
	 */
	public void setX(String x) {
		// These setters return void rather than T, so unlike the Video setters they cannot be
		// chained.
		addAttribute("x", x);
	}

	/**
	 * The method sets the y-axis coordinate of the element.
	 *
	 * @param y The y-axis coordinate in a user space.
	 */
	public void setY(String y) {
		addAttribute("y", y);
	}

	/**
	 * The method sets the <code>width</code> attribute of the element.
	 *
	 * @param width The width in a user space.
	 */
	public void setSvgWidth(String width) {
		// The string goes into the width attribute unchanged, so any unit or percentage must be
		// part of it.
		addAttribute("width", width);
	}

	/**
	 * The method sets the <code>height</code> attribute of the element.
	 *
	 * @param height The height in a user space.
	 */
	public void setSvgHeight(String height) {
		addAttribute("height", height);
	}
}
