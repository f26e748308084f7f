package com.bellatia.css.transitions;

import com.bellatia.html.StyledElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A group of transitions that run concurrently on one or more elements.
 * Built via the fluent {@link #add(StyledElement, Transition)} method.
 *
 * <pre>{@code
 * TransitionGroup group = new TransitionGroup()
 *     .add(icon, new Morph().set("transform", "rotate(90deg)"))
 *     .add(content, new Collapse());
 *
 * group.playForward(0);   // both run concurrently
 * group.playReverse(0);   // each reverses itself
 * }</pre>
 */
public class TransitionGroup implements TransitionStep {

	private final List<TransitionEntry> entries = new ArrayList<>();

	/**
	 * Registers a transition on an element as part of this concurrent group.
	 * Forwards the transition to the element's transition registry so that
	 * standalone {@link StyledElement#transitionForward(long)} and
	 * {@link StyledElement#transitionReverse(long)} also work.
	 *
	 * @param element    the element to transition
	 * @param transition the transition to apply
	 * @return this group for chaining
	 */
	public TransitionGroup add(StyledElement<?> element, Transition transition) {
		// Registering on the element as well lets the element play this transition by itself,
		// without the group.
		element.addTransition(transition);
		entries.add(new TransitionEntry(element, transition));
		return this;
	}

	/**
	 * Entries run concurrently, so the group lasts as long as its longest entry; an empty group
	 * lasts 0 ms.
	 */
	@Override
	public long getDurationMs() {
		long max = 0;
		for (TransitionEntry entry : entries) {
			long duration = entry.transition.getDurationMs();
			if (duration > max) {
				max = duration;
			}
		}
		return max;
	}

	@Override
	public void playForward(long delayMs) {
		// Triggers each entry's element, so an element added twice is triggered twice.
		for (TransitionEntry entry : entries) {
			entry.element.transitionForward(delayMs);
		}
	}

	@Override
	public void playReverse(long delayMs) {
		for (TransitionEntry entry : entries) {
			entry.element.transitionReverse(delayMs);
		}
	}

	@Override
	public void collectElements(Set<StyledElement<?>> elements) {
		for (TransitionEntry entry : entries) {
			elements.add(entry.element);
		}
	}

	/**
	 * Returns an unmodifiable view of the transition entries in this group.
	 */
	@Override
	public List<TransitionEntry> getEntries() {
		// A read-only view that still reflects entries added later.
		return Collections.unmodifiableList(entries);
	}
}
