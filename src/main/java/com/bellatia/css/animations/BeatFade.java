/*
 * Builds an animation that scales up while fading in, peaking at 50%, and names its keyframes
 * after both the scale and the minimum opacity.
 */
package com.bellatia.css.animations;

import com.bellatia.css.AnimationTimingFunction;
import com.bellatia.css.KeyFrames;

/**
 * Beat-fade: opacity minOpacity→1→minOpacity and scale 1→peak→1,
 * with cubic-bezier(0.4, 0, 0.6, 1) easing.
 */
public class BeatFade extends Animation {

	private static final String BASE_ID = "bellatia-anim-beatfade";
	private static final float DEFAULT_SCALE = 1.125f;
	private static final float DEFAULT_MIN_OPACITY = 0.4f;

	private float scale = DEFAULT_SCALE;
	private float minOpacity = DEFAULT_MIN_OPACITY;

	public BeatFade() {
		super(1);
	}

	public BeatFade setScale(float scale) {
		this.scale = scale;
		return this;
	}

	public float getScale() {
		return scale;
	}

	public BeatFade setMinOpacity(float minOpacity) {
		this.minOpacity = minOpacity;
		return this;
	}

	public float getMinOpacity() {
		return minOpacity;
	}

	@Override
	public String getKeyFramesId() {
		// Both values must match their defaults; changing only one still puts both into the name,
		// so minOpacity 0.25 alone gives "bellatia-anim-beatfade-1-125-0-25".
		if (scale == DEFAULT_SCALE && minOpacity == DEFAULT_MIN_OPACITY) {
			return BASE_ID;
		}
		// For example, scale 1.5 and minOpacity 0.25 give "bellatia-anim-beatfade-1-5-0-25".
		return BASE_ID + "-" + formatFloat(scale) + "-" + formatFloat(minOpacity);
	}

	@Override
	public KeyFrames createKeyFrames() {
		KeyFrames kf = new KeyFrames(getKeyFramesId());
		// The same rule serves both ends, so each cycle starts and ends at minOpacity and normal
		// size.
		kf.addRule("0%, 100%", "opacity: " + minOpacity + "; transform: scale(1)");
		kf.addRule("50%", "opacity: 1; transform: scale(" + scale + ")");
		return kf;
	}

	@Override
	protected AnimationTimingFunction getDefaultTimingFunction() {
		// Returns null because getTimingFunctionValue is overridden below, so the base class never
		// calls this.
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
