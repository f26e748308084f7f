/*
 * Builds a squash-and-stretch bounce with a main hop to the configured height at 30%, a second hop
 * at 57% a quarter as high, and rest from 64% to the end. The height is any CSS length string, and
 * a non-default height gets its own keyframes name.
 */
package com.bellatia.css.animations;

import com.bellatia.css.AnimationTimingFunction;
import com.bellatia.css.KeyFrames;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Bounce: squash/stretch with translateY(height), cubic-bezier(0.28, 0.84, 0.42, 1).
 */
public class Bounce extends Animation {

	private static final String BASE_ID = "bellatia-anim-bounce";
	private static final String DEFAULT_HEIGHT = "-0.5em";

	private String height = DEFAULT_HEIGHT;

	public Bounce() {
		super(1);
	}

	public Bounce setHeight(String height) {
		this.height = height;
		return this;
	}

	public String getHeight() {
		return height;
	}

	@Override
	public String getKeyFramesId() {
		if (DEFAULT_HEIGHT.equals(height)) {
			return BASE_ID;
		}
		// Dots become dashes first and then every dash becomes "n", so "-1.5em" gives "n1n5em" and
		// "2 em" gives "2_em".
		String suffix = height.replace('.', '-').replace('-', 'n').replace(' ', '_');
		return BASE_ID + "-" + suffix;
	}

	@Override
	public KeyFrames createKeyFrames() {
		// Sets the height of the smaller second hop, a quarter of the first. "-0.5em" gives
		// "-0.125em" and "-1.5em" gives "-0.375em". A height that does not start with a number is
		// used unchanged.
		Matcher number = Pattern.compile("(-?\\d*\\.?\\d+)(.*)").matcher(height);
		// Dividing a finite decimal by 4 always terminates, so the exact divide never throws; the
		// unit text after the number is kept.
		String smallHeight = number.matches() ? new BigDecimal(number.group(1))
				.divide(BigDecimal.valueOf(4)).toPlainString() + number.group(2) : height;
		KeyFrames kf = new KeyFrames(getKeyFramesId());
		kf.addRule("0%", "transform: scale(1, 1) translateY(0)");
		kf.addRule("10%", "transform: scale(1.1, 0.9) translateY(0)");
		kf.addRule("30%", "transform: scale(0.9, 1.1) translateY(" + height + ")");
		kf.addRule("50%", "transform: scale(1.05, 0.95) translateY(0)");
		kf.addRule("57%", "transform: scale(1, 1) translateY(" + smallHeight + ")");
		kf.addRule("64%", "transform: scale(1, 1) translateY(0)");
		kf.addRule("100%", "transform: scale(1, 1) translateY(0)");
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
		return "cubic-bezier(0.28, 0.84, 0.42, 1)";
	}
}
