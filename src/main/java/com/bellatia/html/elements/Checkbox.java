package com.bellatia.html.elements;

/**
 * The element is represented by an {@link Input} instance with type <code>checkbox</code>.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Checkbox<T extends Checkbox<T>> extends Input<T> {
	/**
	 * The method creates a new instance.
	 */
	public Checkbox() {
		super();
		setType("checkbox");
		addAttribute("data-bellatia-input", "true");
	}

	/**
	 * The method checks or unchecks the checkbox (<code>checked</code> HTML attribute).
	 *
	 * @param checked {@code true} to check the checkbox.
	 */
	public T setChecked(boolean checked) {
		addAttribute("checked", checked);
		return self();
	}

	/**
	 * The method returns {@code true} if the checkbox is checked.
	 */
	public boolean isChecked() {
		return hasAttribute("checked");
	}

	/**
	 * Called when the user has checked or unchecked the checkbox. The state is stored without
	 * updating the browser.
	 *
	 * @param checked {@code true} if the checkbox is now checked.
	 */
	public void onClicked(boolean checked) {
		if (checked) {
			addAttribute("checked", "", false);
		} else {
			removeAttribute("checked", false);
		}
	}
}
