/*
 * Builds a continuous full-turn rotation. Its keyframes name is package-visible so that SpinPulse,
 * which uses the same name and rules with stepped timing, shares the same keyframes.
 */
package com.bellatia.css.animations;

import com.bellatia.css.AnimationTimingFunction;
import com.bellatia.css.KeyFrames;

/**
 * Spin: full 360deg rotation with linear timing.
 */
public class Spin extends Animation {

	/* package */ static final String KEYFRAMES_ID = "bellatia-anim-spin";

	public Spin() {
		super(0); // default speed 0 (slowest, 1200ms)
	}

	@Override
	public String getKeyFramesId() {
		return KEYFRAMES_ID;
	}

	@Override
	public KeyFrames createKeyFrames() {
		KeyFrames kf = new KeyFrames(KEYFRAMES_ID);
		kf.addRule("0%", "transform: rotate(0deg)");
		kf.addRule("100%", "transform: rotate(360deg)");
		return kf;
	}

	@Override
	protected AnimationTimingFunction getDefaultTimingFunction() {
		return AnimationTimingFunction.LINEAR;
	}
}
