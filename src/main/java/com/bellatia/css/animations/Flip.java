/*
 * Builds a 3D rotation about one axis that peaks at mid-cycle, with the keyframes name built from
 * axis and angle whenever either differs from y and -180deg.
 */
package com.bellatia.css.animations;

import com.bellatia.css.AnimationTimingFunction;
import com.bellatia.css.KeyFrames;

/**
 * Flip: rotate3d on the specified axis with ease-in-out timing.
 */
public class Flip extends Animation {

	private static final String BASE_ID = "bellatia-anim-flip";
	private static final String DEFAULT_AXIS = "y";
	private static final String DEFAULT_ANGLE = "-180deg";

	private String flipAxis = DEFAULT_AXIS;
	private String angle = DEFAULT_ANGLE;

	public Flip() {
		super(1);
	}

	public Flip setFlipAxis(String axis) {
		this.flipAxis = axis;
		return this;
	}

	public String getFlipAxis() {
		return flipAxis;
	}

	public Flip setAngle(String angle) {
		this.angle = angle;
		return this;
	}

	public String getAngle() {
		return angle;
	}

	@Override
	public String getKeyFramesId() {
		if (DEFAULT_AXIS.equals(flipAxis) && DEFAULT_ANGLE.equals(angle)) {
			return BASE_ID;
		}
		// For example, axis "x" with "-90deg" gives "bellatia-anim-flip-x-n90".
		String suffix = flipAxis + "-" + angle.replace('-', 'n').replace("deg", "");
		return BASE_ID + "-" + suffix;
	}

	@Override
	public KeyFrames createKeyFrames() {
		// The axis is matched exactly and in lower case; any other value, such as "X", leaves all
		// three components at 0.
		String x = "x".equals(flipAxis) ? "1" : "0";
		String y = "y".equals(flipAxis) ? "1" : "0";
		String z = "z".equals(flipAxis) ? "1" : "0";
		KeyFrames kf = new KeyFrames(getKeyFramesId());
		// Only the 50% rule is given, so the element turns from its own transform to the angle and
		// back.
		kf.addRule("50%", "transform: rotate3d(" + x + ", " + y + ", " + z + ", " + angle + ")");
		return kf;
	}

	@Override
	protected AnimationTimingFunction getDefaultTimingFunction() {
		return AnimationTimingFunction.EASE_IN_OUT;
	}
}
