/*
 * Holds the shared settings of a CSS keyframe animation and writes them onto a styled element.
 * Subclasses supply the keyframes name, the rules built under that name and a timing function.
 * getStyleSheet puts those rules in a new sheet, and apply sets the matching animation properties
 * on an element. The chained setters only store values and nothing is written until apply runs, so
 * settings changed afterwards need another apply call.
 */
package com.bellatia.css.animations;

import com.bellatia.css.AnimationDirection;
import com.bellatia.css.AnimationFillMode;
import com.bellatia.css.AnimationTimingFunction;
import com.bellatia.css.CssStyleSheet;
import com.bellatia.css.KeyFrames;
import com.bellatia.html.StyledElement;

public abstract class Animation {

	/**
	 * Durations in milliseconds, indexed by speed 0 to 10, so a higher speed is shorter; speed 3
	 * gives 600 ms.
	 */
	private static final int[] SPEED_MS = {1200, 1000, 800, 600, 450, 300, 250, 200, 150, 100, 50};

	private int speed;
	private Float durationOverride;
	private int iterationCount = -1; // -1 = infinite
	private AnimationDirection direction;
	private AnimationFillMode fillMode;
	private long delayMs;

	protected Animation(int defaultSpeed) {
		this.speed = defaultSpeed;
	}

	public Animation setSpeed(int speed) {
		// Clamps into the table's index range, so 15 becomes 10 (50 ms) and -2 becomes 0.
		if (speed < 0) speed = 0;
		else if (speed > 10) speed = 10;
		this.speed = speed;
		return this;
	}

	public Animation setDuration(float seconds) {
		this.durationOverride = seconds;
		return this;
	}

	public Animation setIterationCount(int count) {
		this.iterationCount = count;
		return this;
	}

	public Animation setDirection(AnimationDirection direction) {
		this.direction = direction;
		return this;
	}

	public Animation setFillMode(AnimationFillMode fillMode) {
		this.fillMode = fillMode;
		return this;
	}

	public Animation setDelay(long ms) {
		this.delayMs = ms;
		return this;
	}

	public long getDurationMs() {
		if (durationOverride != null) {
			// Takes precedence over speed and truncates to whole milliseconds, so 1.25 gives 1250.
			return (long) (durationOverride * 1000);
		}
		return SPEED_MS[speed];
	}

	public abstract String getKeyFramesId();

	public abstract KeyFrames createKeyFrames();

	protected abstract AnimationTimingFunction getDefaultTimingFunction();

	/**
	 * Subclasses whose default timing returns null override this to return a raw CSS value
	 * instead.
	 */
	protected String getTimingFunctionValue() {
		return getDefaultTimingFunction().getValue();
	}

	public CssStyleSheet getStyleSheet() {
		CssStyleSheet sheet = new CssStyleSheet();
		sheet.addKeyFrames(createKeyFrames());
		return sheet;
	}

	public final void apply(StyledElement<?> element) {
		element.setAnimationName(getKeyFramesId());
		long durationMs = getDurationMs();
		element.setAnimationDuration(durationMs);
		element.setAnimationTimingFunction(getTimingFunctionValue());
		// Any negative count maps to infinite, not just the default -1, while zero is written as
		// "0".
		if (iterationCount < 0) {
			element.setAnimationIterationCount("infinite");
		} else {
			element.setAnimationIterationCount(String.valueOf(iterationCount));
		}
		if (direction != null) {
			element.setAnimationDirection(direction);
		}
		if (fillMode != null) {
			element.setAnimationFillMode(fillMode);
		}
		// A delay of zero or less leaves the property unset.
		if (delayMs > 0) {
			element.setAnimationDelay(delayMs);
		}
	}
}
