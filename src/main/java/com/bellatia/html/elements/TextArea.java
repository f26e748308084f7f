package com.bellatia.html.elements;

import com.bellatia.messaging.events.client.InputCompleteEvent;

/**
 * The element is represented by an {@link InputElement} instance whose value is its text.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class TextArea<T extends TextArea<T>> extends InputElement<T> {
	/**
	 * Null until a value is set or reported; the text children (for example from a template)
	 * are the value until then.
	 */
	private String value;

	/**
	 * The method creates a new instance.
	 */
	public TextArea() {
		super("textarea");
		addAttribute("data-bellatia-input", "true");
		addAttribute("data-bellatia-live", "true");
	}

	@Override
	public String getValue() {
		return (value != null) ? value : getTextContent();
	}

	/**
	 * The method sets the text of the element and sends it to the browser.
	 *
	 * @param value The new text.
	 */
	@Override
	public T setValue(String value) {
		this.value = (value != null) ? value : "";
		update();
		return self();
	}

	@Override
	public void onValueInitialized(String value, String state) {
		this.value = value;
	}

	@Override
	public void onValueUpdate(String value, String state) {
		this.value = value;
		super.onValueUpdate(value, state);
	}

	/**
	 * Called when the user has finished the input. It dispatches an {@link InputCompleteEvent}
	 * with the current value to the listeners of the element.
	 */
	public void inputComplete() {
		dispatchEvent(new InputCompleteEvent(getValue()));
	}

	/**
	 * Once a value is held, it is written (escaped) in place of the children.
	 */
	@Override
	protected synchronized void getInnerHtml(StringBuilder buffer) {
		if (value == null) {
			super.getInnerHtml(buffer);
			return;
		}

		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': buffer.append("&amp;"); break;
				case '<': buffer.append("&lt;"); break;
				case '>': buffer.append("&gt;"); break;
				default: buffer.append(c);
			}
		}
	}
}
