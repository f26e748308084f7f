package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;
import com.bellatia.messaging.events.client.InputChangeEvent;

/**
 * The base of the form controls whose value the browser reports back to the server. The request
 * handler calls {@link #onValueInitialized} with the first value the client holds and
 * {@link #onValueUpdate} with each change; neither is written back to the browser.
 *
 *
 * @param <T> The implementing type of the element.
 */
public abstract class InputElement<T extends InputElement<T>> extends StyledElement<T> {
	private StyledElement<?> errorDisplay;

	/**
	 * The method creates a new instance.
	 *
	 * @param tagName The tag of the element.
	 */
	public InputElement(String tagName) {
		super(tagName);
	}

	/**
	 * The method creates a new instance.
	 *
	 * @param tagName The tag of the element.
	 * @param closed  {@code false} for a self-closing tag.
	 */
	public InputElement(String tagName, boolean closed) {
		super(tagName, closed);
	}

	/**
	 * The method returns the current value of the element.
	 */
	public abstract String getValue();

	/**
	 * The method sets the value of the element and sends it to the browser.
	 *
	 * @param value The new value.
	 */
	public abstract T setValue(String value);

	/**
	 * The method sets the element that shows the error message of this element. It is referenced
	 * by <code>aria-errormessage</code> while the element has an error.
	 *
	 * @param errorDisplay The element showing the error message.
	 */
	public T setErrorDisplay(StyledElement<?> errorDisplay) {
		this.errorDisplay = errorDisplay;
		return self();
	}

	/**
	 * The method marks the element as invalid or valid (<code>aria-invalid</code>).
	 *
	 * @param hasError {@code true} if the value of the element is in error.
	 */
	public T setHasError(boolean hasError) {
		setAriaInvalid(hasError);
		if (errorDisplay != null && errorDisplay.getId() != null) {
			// A null value removes the attribute.
			addAttribute("aria-errormessage", hasError ? errorDisplay.getId() : null);
		}
		return self();
	}

	/**
	 * Called with the value the browser holds when the page starts. Nothing is sent back and no
	 * event is dispatched.
	 *
	 * @param value The value in the browser.
	 * @param state The state reported with it, if any.
	 */
	public void onValueInitialized(String value, String state) {
	}

	/**
	 * Called when the browser reports a changed value. Subclasses store the value, then call this
	 * method, which dispatches an {@link InputChangeEvent} to the listeners of the element.
	 *
	 * @param value The value in the browser.
	 * @param state The state reported with it, if any.
	 */
	public void onValueUpdate(String value, String state) {
		dispatchEvent(new InputChangeEvent(value, state));
	}
}
