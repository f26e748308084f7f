package com.bellatia.html.elements.svg;

/**
 * The class represents a generic SVG container element which can contain
 * other elements and text data.
 *
 *
 * @param <T> The implementing type of the element.
 */
public abstract class SvgContainerElement<T extends SvgContainerElement<T>>
		extends SvgElement<T> {

	/**
	 * The constructor sets the name of the tag.
	 * @param tagName The name of the tag.
	 */
	protected SvgContainerElement(String tagName) {
		// All SVG containers pass only the tag name, never a closed flag.
		super(tagName);
	}

	/**
	 * Each override only delegates to the superclass, making these operations public on every SVG
	 * container.
	 */
	@Override
	public void removeAllElements() {
		super.removeAllElements();
	}

	/**
	 * Takes an SvgElement, so removal by reference here expects SVG children.
	 */
	public void removeElement(SvgElement child) {
		super.removeElement(child);
	}

	@Override
	public void removeElement(String id) {
		super.removeElement(id);
	}

	@Override
	public void setText(String text) {
		super.setText(text);
	}

	@Override
	public void addText(String text) {
		super.addText(text);
	}
}
