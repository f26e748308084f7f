package com.bellatia.css.transitions;

import com.bellatia.html.StyledElement;

import java.util.List;
import java.util.Set;

/**
 * A single transition step containing a set of synchronized property changes.
 * Properties in a step animate together with the same duration and easing.
 *
 * <p>Steps represent distinct phases or checkpoints in an animation sequence.
 * All properties within a step start and end together, enabling coordinated
 * visual effects.</p>
 *
 * @see MultiStageTransition
 * @see TransitionEntry
 */
public interface TransitionStep {

    /**
     * Returns the duration of this transition step in milliseconds.
     * This is the time for all properties in this step to complete.
     *
     * @return the duration in milliseconds
     */
    long getDurationMs();

    /**
     * Applies the style changes for this step in forward direction.
     * Called when the animation transitions from this step to the next.
     *
     * @param timestamp the timestamp for this style update
     */
    void playForward(long timestamp);

    /**
     * Applies the style changes for this step in reverse direction.
     * Called when the animation transitions from the next step back to this step.
     *
     * @param timestamp the timestamp for this style update
     */
    void playReverse(long timestamp);

    /**
     * Collects all styled elements that have properties in this step.
     * Used for pre-setting styles before the transition begins.
     *
     * @param elements the set to add elements to
     */
    void collectElements(Set<StyledElement<?>> elements);

    /**
     * Returns all transition entries in this step.
     *
     * @return list of transition entries for all properties in this step
     */
    List<TransitionEntry> getEntries();
}
