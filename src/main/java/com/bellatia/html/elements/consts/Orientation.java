package com.bellatia.html.elements.consts;

/**
 * The class enumerates the available orientation options.
 */
public enum Orientation {
	/** The option indicates a landscape orientation. */
	LANDSCAPE,
	/** The option indicates a portrait orientation. */
	PORTRAIT;

	/**
	 * The method returns the {@link Orientation} option at the given ordinal
	 * position.
	 *
	 * @param value The ordinal of the option.
	 * @return An {@link Orientation} instance.
	 */
	public static Orientation valueOf(short value) {
		// Indexes by ordinal, so any value outside 0 to 1 throws ArrayIndexOutOfBoundsException,
		// and reordering the constants changes results.
		return values()[value];
	}
}
