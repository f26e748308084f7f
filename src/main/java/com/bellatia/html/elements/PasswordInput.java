package com.bellatia.html.elements;

import com.bellatia.messaging.events.client.InputCompleteEvent;

/**
 * The element is represented by an {@link Input} instance with type <code>password</code>.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class PasswordInput<T extends PasswordInput<T>> extends Input<T> {
	/**
	 * The method creates a new instance.
	 */
	public PasswordInput() {
		super();
		setType("password");
		addAttribute("data-bellatia-input", "true");
		addAttribute("data-bellatia-live", "true");
	}

	/**
	 * Called when the user has finished the input (the browser reported completion). It dispatches
	 * an {@link InputCompleteEvent} with the current value to the listeners of the element.
	 */
	public void inputComplete() {
		dispatchEvent(new InputCompleteEvent(getValue()));
	}
}
