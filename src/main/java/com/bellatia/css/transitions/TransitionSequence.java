package com.bellatia.css.transitions;

import com.bellatia.css.AnimationFillMode;
import com.bellatia.css.AnimationTimingFunction;
import com.bellatia.css.CssStyle;
import com.bellatia.css.KeyFrameRule;
import com.bellatia.css.KeyFrames;
import com.bellatia.css.animations.Animation;
import com.bellatia.html.StyledElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Plays CSS transitions on an element one step after another. All steps are
 * compiled into a single keyframe animation; {@link #play()} runs the steps
 * from the start state to the end state, and {@link #reverse()} builds the
 * keyframes in reverse order so the element retraces back to its start state.
 *
 * <p>Each step is built with the fluent {@link #add(Transition...)} method.
 * A single transition produces a sequential step; multiple transitions
 * passed to a single {@code add()} call run concurrently as a group.</p>
 *
 * <pre>{@code
 * TransitionSequence seq = new TransitionSequence(element)
 *     .add(new Slide().setDirection(Direction.DOWN))  // step 1
 *     .add(new Fade(), new ColorShift().setTo("#ff0000"))  // step 2 (group)
 *     .add(new Collapse());  // step 3
 *
 * seq.play();     // runs forward
 * seq.reverse();  // runs back to the start state
 * }</pre>
 *
 * @see TransitionGroup
 */
public class TransitionSequence {

	/**
	 * Shared by all sequences, so each sequence gets a distinct id for its keyframe names.
	 */
	private static final AtomicInteger COUNTER = new AtomicInteger(0);

	private final StyledElement<?> element;
	private final List<SequenceStep> steps = new ArrayList<>();
	private final int id;
	/**
	 * Incremented on every play or reverse, so each run gets a new keyframes name.
	 */
	private int generation;

	public TransitionSequence(StyledElement<?> element) {
		this.element = element;
		this.id = COUNTER.getAndIncrement();
	}

	/**
	 * Adds a sequence step containing one or more transitions.
	 * A single transition is sequential. Multiple transitions run concurrently.
	 *
	 * @param transitions the transitions for this step
	 * @return this sequence for chaining
	 */
	public TransitionSequence add(Transition... transitions) {
		// A step with no transitions lasts 0 ms.
		steps.add(new SequenceStep(transitions));
		return this;
	}

	/**
	 * Plays the sequence forward. The element keeps the final state
	 * via {@code animation-fill-mode: forwards}.
	 */
	public void play() {
		buildAndApply(false);
	}

	/**
	 * Reverses the sequence, undoing each checkpoint one at a time in reverse
	 * order from the end state back to the start state.
	 */
	public void reverse() {
		buildAndApply(true);
	}

	private void buildAndApply(boolean reversed) {
		// Incremented before the zero-duration check, so a skipped call still uses up a number.
		// Names look like "bellatia-seq-3-fwd-0", then "bellatia-seq-3-rev-1".
		int gen = generation++;
		String suffix = reversed ? "rev" : "fwd";
		long totalDuration = computeTotalDuration();
		// With no steps, or only zero-length steps, nothing is animated; this also avoids dividing
		// by zero when the percentages are computed.
		if (totalDuration <= 0) {
			return;
		}

		String animName = "bellatia-seq-" + id + "-" + suffix + "-" + gen;
		KeyFrames keyFrames = buildKeyFrames(totalDuration, reversed, animName);
		SequenceAnimation animation = new SequenceAnimation(keyFrames, animName, totalDuration);
		element.animate(animation);
	}

	private long computeTotalDuration() {
		long total = 0;
		for (SequenceStep step : steps) {
			total += step.getDurationMs();
		}
		return total;
	}

	private KeyFrames buildKeyFrames(long totalDuration, boolean reversed, String animName) {
		KeyFrames keyFrames = new KeyFrames(animName);

		// Take a snapshot of the element's current (original) state for all
		// properties referenced by any transition in the sequence.
		CssStyle currentStyle = element.getStyle();
		CssStyle initialSnapshot = new CssStyle();
		// Every transition is snapshotted before any end state is applied, so state 0 holds the
		// element's real current values.
		for (SequenceStep step : steps) {
			for (Transition transition : step.transitions) {
				transition.snapshotCurrentState(currentStyle, initialSnapshot);
			}
		}

		// Build checkpoint states.
		// states.get(0) = initialSnapshot (original state)
		// states.get(i) = state after checkpoint i completes
		List<CssStyle> states = new ArrayList<>();
		states.add(initialSnapshot);

		// Running state starts with all animated properties from snapshot,
		// then transforms progressively through each checkpoint.
		CssStyle runningState = new CssStyle();
		// Only the properties that transitions animate are seeded; properties set only by an end
		// state, like overflow, appear from that step onward.
		copyAnimatedProperties(initialSnapshot, runningState);

		// End states accumulate across steps, so a later step overrides an earlier step's value
		// for the same property.
		for (SequenceStep step : steps) {
			for (Transition transition : step.transitions) {
				transition.applyEndState(runningState);
			}
			CssStyle snapshot = new CssStyle();
			// A copy is taken because runningState keeps changing; storing runningState itself
			// would make every keyframe hold the final state.
			copyAllProperties(runningState, snapshot);
			states.add(snapshot);
		}

		// Calculate cumulative time percentages for each state.
		// percentages.get(0) = 0%, percentages.get(N) = 100%
		List<Double> percentages = new ArrayList<>();
		percentages.add(0.0);
		long cumulative = 0;
		// Cumulative end times of the steps. E.g. steps of 300, 600 and 300 ms out of 1200 give 0,
		// 25, 75 and 100.
		for (SequenceStep step : steps) {
			cumulative += step.getDurationMs();
			double pct = cumulative * 100.0 / totalDuration;
			percentages.add(pct);
		}

		// Add keyframe rules.
		// Forward:  states[i] at pct[i]       (0% → initial, pct[k] → end after step k)
		// Reverse:  states[i] at 100 - pct[i]  (0% → end, 100% → initial)
		if (reversed) {
			int stateCount = states.size();
			// With the example above, this gives 0% for the final state, then 25% and 75% for the
			// middle states, and 100% for the original state.
			for (int i = stateCount - 1; i >= 0; i--) {
				double pct = 100.0 - percentages.get(i);
				String selector = formatPercentage(pct);
				KeyFrameRule rule = new KeyFrameRule(selector);
				rule.setStyle(states.get(i));
				keyFrames.addRule(rule);
			}
		} else {
			for (int i = 0; i < states.size(); i++) {
				String selector = formatPercentage(percentages.get(i));
				KeyFrameRule rule = new KeyFrameRule(selector);
				rule.setStyle(states.get(i));
				keyFrames.addRule(rule);
			}
		}

		return keyFrames;
	}

	private void copyAllProperties(CssStyle source, CssStyle target) {
		Map<String, String> attrs = source.getAttributes();
		for (Map.Entry<String, String> entry : attrs.entrySet()) {
			target.addAttribute(entry.getKey(), entry.getValue());
		}
	}

	private void copyAnimatedProperties(CssStyle source, CssStyle target) {
		Set<String> properties = new LinkedHashSet<>();
		for (SequenceStep step : steps) {
			for (Transition transition : step.transitions) {
				for (String prop : transition.getTransitionProperties()) {
					properties.add(prop);
				}
			}
		}
		for (String prop : properties) {
			String value = source.getAttribute(prop);
			if (value != null) {
				target.addAttribute(prop, value);
			}
		}
	}

	/**
	 * Exact 0 and 100 are returned directly. Other values are rounded to two decimals, e.g.
	 * 33.3333 gives "33.33%"; whole numbers drop the ".0", e.g. 25.0 gives "25%".
	 */
	private String formatPercentage(double pct) {
		if (pct == 0) {
			return "0%";
		}
		if (pct == 100) {
			return "100%";
		}
		// Round to avoid floating-point noise; keep up to 2 decimal places
		double rounded = Math.round(pct * 100.0) / 100.0;
		if (rounded == (long) rounded) {
			return (long) rounded + "%";
		}
		return rounded + "%";
	}

	// --- Inner classes ---

	private static class SequenceStep {
		final List<Transition> transitions;

		SequenceStep(Transition[] transitions) {
			this.transitions = Arrays.asList(transitions);
		}

		/**
		 * Transitions in a step run together, so the step lasts as long as its longest transition;
		 * an empty step lasts 0 ms.
		 */
		long getDurationMs() {
			long max = 0;
			for (Transition t : transitions) {
				long duration = t.getDurationMs();
				if (duration > max) {
					max = duration;
				}
			}
			return max;
		}
	}

	/**
	 * Internal single-shot animation for sequence playback.
	 * Uses {@link AnimationFillMode#FORWARDS} so the element freezes at the
	 * final keyframe state.
	 */
	private static class SequenceAnimation extends Animation {

		private final KeyFrames keyFrames;
		private final String keyFramesId;

		SequenceAnimation(KeyFrames keyFrames, String keyFramesId, long totalDurationMs) {
			super(5);
			this.keyFrames = keyFrames;
			this.keyFramesId = keyFramesId;
			// Milliseconds are converted to seconds, e.g. 1200 becomes 1.2f.
			setDuration(totalDurationMs / 1000f);
			// Runs once, and FORWARDS holds the final keyframe when it ends.
			setIterationCount(1);
			setFillMode(AnimationFillMode.FORWARDS);
		}

		@Override
		public String getKeyFramesId() {
			return keyFramesId;
		}

		@Override
		public KeyFrames createKeyFrames() {
			return keyFrames;
		}

		@Override
		protected AnimationTimingFunction getDefaultTimingFunction() {
			// Linear timing makes keyframe percentages map directly to elapsed time; the
			// transitions' own timing functions are not used here.
			return AnimationTimingFunction.LINEAR;
		}
	}
}
