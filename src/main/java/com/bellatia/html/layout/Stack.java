package com.bellatia.html.layout;

import com.bellatia.css.AlignItems;
import com.bellatia.css.Display;
import com.bellatia.css.FlexDirection;
import com.bellatia.css.FlexWrap;
import com.bellatia.css.JustifyContent;
import com.bellatia.html.StyledContainerElement;

/**
 * Base class for stack-style layout containers (VStack and HStack).
 * Uses flexbox to arrange children in a single direction with consistent
 * spacing.
 * 
 * <p>
 * Subclasses set the flex-direction:
 * <ul>
 * <li>VStack: column (top to bottom)</li>
 * <li>HStack: row (left to right)</li>
 * </ul>
 * 
 * <p>
 * Example usage:
 * 
 * <pre>{@code
 * VStack vstack = new VStack();
 * vstack.setGap(16);
 * vstack.addElement(new Label("First"));
 * vstack.addElement(new Label("Second"));
 * 
 * HStack hstack = new HStack();
 * hstack.setGap(8);
 * hstack.addElement(button1);
 * hstack.addElement(button2);
 * }</pre>
 * 
 * 
 * @param <T> The self type for method chaining
 */
public abstract class Stack<T extends Stack<T>> extends StyledContainerElement<T> {

	/**
	 * Creates a new Stack with the specified flex-direction.
	 * 
	 * @param direction The flex direction (row or column)
	 */
	protected Stack(FlexDirection direction) {
		// Every stack is a flex container; subclasses choose only the direction.
		super("div");
		setDisplay(Display.FLEX);
		setFlexDirection(direction);
	}

	// ========================================================================
	// Configuration - Typed setters for fluent chaining
	// ========================================================================

	/**
	 * Sets the gap (spacing) between elements in pixels.
	 * 
	 * @param gap Gap size in pixels
	 * @return This Stack for chaining
	 */
	@Override
	public final T setGap(int gap) {
		// These setters are final and return T, so chained calls keep the concrete subclass type.
		// The cast assumes each subclass declares itself as T.
		super.setGap(gap);
		return (T) this;
	}

	/**
	 * Sets the gap (spacing) between elements in CSS value.
	 * 
	 * @param gap Gap as CSS value (e.g., "10px", "1em", "2rem")
	 * @return This Stack for chaining
	 */
	@Override
	public final T setGap(String gap) {
		super.setGap(gap);
		return (T) this;
	}

	/**
	 * Sets the cross-axis alignment (align-items).
	 * 
	 * @param alignItems The alignment value
	 * @return This Stack for chaining
	 */
	public final T setAlign(AlignItems alignItems) {
		setAlignItems(alignItems);
		return (T) this;
	}

	/**
	 * Sets the main-axis alignment (justify-content).
	 * 
	 * @param justifyContent The alignment value
	 * @return This Stack for chaining
	 */
	public final T setJustify(JustifyContent justifyContent) {
		setJustifyContent(justifyContent);
		return (T) this;
	}

	/**
	 * Enables or disables wrapping of child elements.
	 * 
	 * @param wrap true to enable wrapping, false for no-wrap
	 * @return This Stack for chaining
	 */
	public final T setWrap(boolean wrap) {
		// False writes an explicit nowrap instead of clearing the property.
		setFlexWrap(wrap ? FlexWrap.WRAP : FlexWrap.NOWRAP);
		return (T) this;
	}

	// ========================================================================
	// Alignment Convenience Methods
	// ========================================================================

	/**
	 * Centers items on both axes.
	 * 
	 * @return This Stack for chaining
	 */
	public final T center() {
		// Both axes are set: align-items for the cross axis and justify-content for the main axis,
		// whose direction depends on the subclass.
		setAlignItems(AlignItems.CENTER);
		setJustifyContent(JustifyContent.CENTER);
		return (T) this;
	}

	/**
	 * Distributes items with space between them.
	 * 
	 * @return This Stack for chaining
	 */
	public final T spaceBetween() {
		setJustifyContent(JustifyContent.SPACE_BETWEEN);
		return (T) this;
	}

	/**
	 * Distributes items with space around them.
	 * 
	 * @return This Stack for chaining
	 */
	public final T spaceAround() {
		setJustifyContent(JustifyContent.SPACE_AROUND);
		return (T) this;
	}

	/**
	 * Distributes items with equal space between them.
	 * 
	 * @return This Stack for chaining
	 */
	public final T spaceEvenly() {
		setJustifyContent(JustifyContent.SPACE_EVENLY);
		return (T) this;
	}
}
