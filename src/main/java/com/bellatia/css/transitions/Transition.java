package com.bellatia.css.transitions;

import com.bellatia.css.CssStyle;
import com.bellatia.css.TransitionTimingFunction;

/**
 * Base class for CSS transitions. A transition animates changes to one or more
 * CSS properties between the element's current state (snapshot) and a target end state.
 * Forward playback captures the current state as the start and applies the end state;
 * reverse playback swaps the snapshot as the target so the element animates back to its original state.
 *
 * <p>Subclasses implement:</p>
 * <ul>
 *   <li>{@link #getTransitionProperties()} - CSS properties to animate</li>
 *   <li>{@link #applyEndState(CssStyle)} - set target end-state attributes</li>
 *   <li>{@link #snapshotCurrentState(CssStyle, CssStyle)} - capture current values of animated properties</li>
 *   <li>{@link #restoreOriginalState(CssStyle, CssStyle)} - restore end-state properties to snapshot values (enables reverse)</li>
 * </ul>
 */
public abstract class Transition {

	/**
	 * Indexed by speed, from slowest to fastest: 0 is 1200 ms, the default 5 is 300 ms, and 10 is
	 * 50 ms.
	 */
	private static final int[] SPEED_MS = {1200, 1000, 800, 600, 450, 300, 250, 200, 150, 100, 50};

	private int speed = 5;
	private Float durationOverride;

	/**
	 * Clamping to 0..10 keeps every speed a valid SPEED_MS index.
	 */
	public Transition setSpeed(int speed) {
		if (speed < 0) speed = 0;
		else if (speed > 10) speed = 10;
		this.speed = speed;
		return this;
	}

	/**
	 * Sets the transition duration explicitly in seconds, overriding the speed-based duration.
	 *
	 * @param seconds the duration in seconds (e.g. {@code 1.25f})
	 * @return this instance for chaining
	 */
	public Transition setDuration(final float seconds) {
		// Once set, this duration wins over speed regardless of call order; the value is not
		// range-checked.
		this.durationOverride = seconds;
		return this;
	}

	/**
	 * Returns the transition duration in milliseconds, either from an explicit
	 * {@link #setDuration(float)} override or mapped from the speed setting.
	 * Used by container transitions ({@link TransitionGroup},
	 * {@link TransitionSequence}) to calculate when animation steps complete.
	 *
	 * @return the duration in milliseconds
	 */
	public long getDurationMs() {
		if (durationOverride != null) {
			// The cast truncates, e.g. 1.25f becomes 1250 ms and 0.0005f becomes 0 ms.
			return (long) (durationOverride * 1000);
		}
		return SPEED_MS[speed];
	}

	/**
	 * Returns the list of CSS property names this transition animates (e.g. "opacity", "transform").
	 */
	protected abstract String[] getTransitionProperties();

	/**
	 * Sets the end-state CSS attributes that this transition targets.
	 *
	 * @param style the CssStyle to apply end-state attributes to
	 */
	public abstract void applyEndState(CssStyle style);

	/**
	 * Captures the current values of the CSS properties this transition animates
	 * into the snapshot CssStyle. Only needs to capture properties relevant to
	 * this transition (e.g. opacity, transform), not all element properties.
	 *
	 * @param current the element's current CssStyle
	 * @param snapshot the snapshot CssStyle to populate with current property values
	 */
	public abstract void snapshotCurrentState(CssStyle current, CssStyle snapshot);

	/**
	 * Restores all CSS properties that this transition modifies in the style
	 * to their values from the snapshot. This enables reverse playback by setting up
	 * the snapshot's original state as the transition target.
	 *
	 * @param style the CssStyle to restore
	 * @param snapshot the snapshot containing original state for all modified properties
	 */
	public abstract void restoreOriginalState(CssStyle style, CssStyle snapshot);

	/**
	 * Returns the CSS timing function for this transition.
	 * Subclasses can override to change the easing curve.
	 */
	protected TransitionTimingFunction getTimingFunction() {
		return TransitionTimingFunction.EASE;
	}

	public final String buildTransitionValue() {
		return buildTransitionValue(0);
	}

	/**
	 * Builds one comma-separated entry per property, each sharing the same duration, timing and
	 * delay. E.g. a faded Slide at speed 5 with a 200 ms delay gives "transform 300ms T 200ms,
	 * opacity 300ms T 200ms", where T is the timing value. No properties gives an empty string.
	 */
	public final String buildTransitionValue(long delayMs) {
		String[] properties = getTransitionProperties();
		long durationMs = getDurationMs();
		String timing = getTimingFunction().getValue();
		long totalDelay = delayMs;

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < properties.length; i++) {
			if (i > 0) sb.append(", ");
			sb.append(properties[i])
				.append(" ")
				.append(durationMs)
				.append("ms ")
				.append(timing);
			// A delay of zero or less is left out of the entry.
			if (totalDelay > 0) {
				sb.append(" ")
					.append(totalDelay)
					.append("ms");
			}
		}
		return sb.toString();
	}

}
