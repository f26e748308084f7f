package com.bellatia.html.elements;

import com.bellatia.html.Element;
import com.bellatia.html.HtmlPage;

/**
 * The element is represented by an {@link Input} instance with type <code>radio</code>.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class RadioButton<T extends RadioButton<T>> extends Input<T> {
	/**
	 * The method creates a new instance.
	 */
	public RadioButton() {
		super();
		setType("radio");
		addAttribute("data-bellatia-input", "true");
	}

	/**
	 * Called when the user has checked the radio button. The button is stored as checked and the
	 * other radio buttons of the page with the same name as unchecked, as the browser shows them,
	 * without updating the browser.
	 */
	public void onChecked() {
		addAttribute("checked", "", false);

		String name = getAttribute("name");
		HtmlPage page = getPage();
		if (name != null && page != null) {
			for (Element element : page.getElementsByTagName("input", true)) {
				if (element != this && element instanceof RadioButton
						&& name.equals(element.getAttribute("name"))) {
					element.removeAttribute("checked", false);
				}
			}
		}
	}
}
