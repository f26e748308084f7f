/*
 * Builds an animation that dims an element to a set opacity at mid-cycle, naming the keyframes
 * after that opacity when it differs from the default.
 */
package com.bellatia.css.animations;

import com.bellatia.css.AnimationTimingFunction;
import com.bellatia.css.KeyFrames;

/**
 * Fade: opacity 1→minOpacity at 50%→1,
 * with cubic-bezier(0.4, 0, 0.6, 1) easing.
 */
public class Fade extends Animation {

	private static final String BASE_ID = "bellatia-anim-fade";
	private static final float DEFAULT_MIN_OPACITY = 0.4f;

	private float minOpacity = DEFAULT_MIN_OPACITY;

	public Fade() {
		super(1);
	}

	public Fade setMinOpacity(float minOpacity) {
		this.minOpacity = minOpacity;
		return this;
	}

	public float getMinOpacity() {
		return minOpacity;
	}

	@Override
	public String getKeyFramesId() {
		if (minOpacity == DEFAULT_MIN_OPACITY) {
			return BASE_ID;
		}
		// For example, a minOpacity of 0.25 gives "bellatia-anim-fade-0-25".
		return BASE_ID + "-" + formatFloat(minOpacity);
	}

	@Override
	public KeyFrames createKeyFrames() {
		KeyFrames kf = new KeyFrames(getKeyFramesId());
		// With no 0% or 100% rule, CSS fills both ends from the element's own opacity, so it fades
		// from there down to minOpacity and back.
		kf.addRule("50%", "opacity: " + minOpacity);
		return kf;
	}

	@Override
	protected AnimationTimingFunction getDefaultTimingFunction() {
		// Returns null because getTimingFunctionValue is overridden below.
		return null;
	}

	@Override
	protected String getTimingFunctionValue() {
		return "cubic-bezier(0.4, 0, 0.6, 1)";
	}

	private String formatFloat(float value) {
		String s = String.valueOf(value);
		return s.replace('.', '-');
	}
}
