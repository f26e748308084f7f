package com.bellatia.css.animations;

import com.bellatia.css.AnimationTimingFunction;
import com.bellatia.css.KeyFrames;

/**
 * Spin-pulse: uses the same keyframes as Spin but with an
 * 8-step timing function for a discrete rotation effect.
 */
public class SpinPulse extends Animation {

	public SpinPulse() {
		super(1);
	}

	@Override
	public String getKeyFramesId() {
		// Shares Spin's keyframes id, so the rules below must match Spin's exactly.
		return Spin.KEYFRAMES_ID;
	}

	@Override
	public KeyFrames createKeyFrames() {
		KeyFrames kf = new KeyFrames(Spin.KEYFRAMES_ID);
		kf.addRule("0%", "transform: rotate(0deg)");
		kf.addRule("100%", "transform: rotate(360deg)");
		return kf;
	}

	@Override
	protected AnimationTimingFunction getDefaultTimingFunction() {
		return null;
	}

	@Override
	protected String getTimingFunctionValue() {
		// With eight steps, each cycle moves in jumps of 45deg (360 / 8) instead of turning
		// smoothly.
		return "steps(8)";
	}
}
