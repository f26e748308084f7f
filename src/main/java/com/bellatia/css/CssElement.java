package com.bellatia.css;

public abstract class CssElement {
	/**
	 * create runs first, so children added there are also initialized.
	 */
	void initialize() {
		create();
		initializeChildren();
	}

	protected void create() {
	};

	protected void addNewLine(final boolean pretty, final StringBuilder element) {
		// Appends an escaped "\n" sequence, not a real line break.
		if (pretty) {
			element.append("\\n");
		}
	}

	protected void initializeChildren() {
	};
}
