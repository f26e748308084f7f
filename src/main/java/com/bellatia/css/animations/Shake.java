/*
 * Builds a fixed rotating shake under one keyframes name that no setting changes.
 */
package com.bellatia.css.animations;

import com.bellatia.css.AnimationTimingFunction;
import com.bellatia.css.KeyFrames;

/**
 * Shake: back-and-forth rotation that settles at 40%, with linear timing.
 */
public class Shake extends Animation {

	private static final String KEYFRAMES_ID = "bellatia-anim-shake";

	public Shake() {
		super(1);
	}

	@Override
	public String getKeyFramesId() {
		return KEYFRAMES_ID;
	}

	@Override
	public KeyFrames createKeyFrames() {
		KeyFrames kf = new KeyFrames(KEYFRAMES_ID);
		kf.addRule("0%", "transform: rotate(-15deg)");
		kf.addRule("4%", "transform: rotate(15deg)");
		kf.addRule("8%, 24%", "transform: rotate(-18deg)");
		kf.addRule("12%, 28%", "transform: rotate(18deg)");
		kf.addRule("16%", "transform: rotate(-22deg)");
		kf.addRule("20%", "transform: rotate(22deg)");
		kf.addRule("32%", "transform: rotate(-12deg)");
		kf.addRule("36%", "transform: rotate(12deg)");
		// The shaking ends at 40%, so at the default speed 1 (1000 ms) each cycle is 400 ms of
		// motion followed by 600 ms at rest.
		kf.addRule("40%, 100%", "transform: rotate(0deg)");
		return kf;
	}

	@Override
	protected AnimationTimingFunction getDefaultTimingFunction() {
		return AnimationTimingFunction.LINEAR;
	}
}
