/*
 * Pairs one styled element with the transition a TransitionGroup plays on it, fixed at
 * construction.
 */
package com.bellatia.css.transitions;

import com.bellatia.html.StyledElement;

class TransitionEntry {
	final StyledElement<?> element;
	final Transition transition;

	TransitionEntry(StyledElement<?> element, Transition transition) {
		this.element = element;
		this.transition = transition;
	}
}
