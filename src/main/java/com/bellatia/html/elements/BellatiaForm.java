package com.bellatia.html.elements;

import com.bellatia.Parameters;

/**
 * The element is represented by a {@link Form} instance whose submission is sent to the server as
 * a form event instead of a page request.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class BellatiaForm<T extends BellatiaForm<T>> extends Form<T> {
	/**
	 * The method creates a new instance.
	 */
	public BellatiaForm() {
		super();
		addAttribute("data-generateFormEvent", "true");
	}

	/**
	 * Called with the submitted fields before the FormEvent is dispatched to the listeners.
	 * Subclasses override it to process the submission.
	 *
	 * @param parameters The submitted fields, by name.
	 */
	public void onSubmit(Parameters parameters) {
	}
}
