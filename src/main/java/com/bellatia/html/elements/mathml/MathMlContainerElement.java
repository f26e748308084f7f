package com.bellatia.html.elements.mathml;

/**
 * The class represents a generic MathMl container element which can contain
 * other elements and text data.
 */
public abstract class MathMlContainerElement<T extends MathMlContainerElement<T>>
		extends MathMlElement<T> {

	/**
	 * The constructor sets the name of the tag.
	 * @param tagName The name of the tag.
	 */
	protected MathMlContainerElement(String tagName) {
		super(tagName);
	}

	/**
	 * Each override only delegates to the superclass, declaring these operations public on every
	 * MathMl container.
	 */
	@Override
	public void removeAllElements() {
		super.removeAllElements();
	}

	/**
	 * Takes a MathMlElement, so removal by reference here expects MathMl children.
	 */
	public void removeElement(MathMlElement child) {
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
