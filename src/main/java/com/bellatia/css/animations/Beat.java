/*
 * Builds a pulsing scale animation whose keyframes name encodes the scale, so each distinct scale
 * gets its own rules while the default keeps the base name.
 */
package com.bellatia.css.animations;

import com.bellatia.css.AnimationTimingFunction;
import com.bellatia.css.KeyFrames;

/**
 * Beat: scale(1) → scale(peak) at 45% → scale(1), with ease-in-out timing.
 */
public class Beat extends Animation {

	private static final String BASE_ID = "bellatia-anim-beat";
	private static final float DEFAULT_SCALE = 1.25f;

	private float scale = DEFAULT_SCALE;

	public Beat() {
		super(1);
	}

	public Beat setScale(float scale) {
		this.scale = scale;
		return this;
	}

	public float getScale() {
		return scale;
	}

	@Override
	public String getKeyFramesId() {
		// This is an exact float comparison, so any other value, even 1.250001, gets a suffixed
		// name.
		if (scale == DEFAULT_SCALE) {
			return BASE_ID;
		}
		// For example, a scale of 1.5 gives "bellatia-anim-beat-1-5".
		return BASE_ID + "-" + formatFloat(scale);
	}

	@Override
	public KeyFrames createKeyFrames() {
		KeyFrames kf = new KeyFrames(getKeyFramesId());
		kf.addRule("0%, 90%", "transform: scale(1)");
		kf.addRule("45%", "transform: scale(" + scale + ")");
		return kf;
	}

	@Override
	protected AnimationTimingFunction getDefaultTimingFunction() {
		return AnimationTimingFunction.EASE_IN_OUT;
	}

	private String formatFloat(float value) {
		String s = String.valueOf(value);
		// String.valueOf keeps a trailing ".0" for whole numbers, so 2 gives "2-0".
		return s.replace('.', '-');
	}
}
