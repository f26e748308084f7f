/*
 * Iteration variant of the animation event; its dispatchTo picks the AnimationIterationEvent
 * overload of AnimationListener.onEvent by its static type.
 */
package com.bellatia.messaging.events.client;

public class AnimationIterationEvent extends AnimationEvent {
  public AnimationIterationEvent(String animationName, float elapsedTime, String pseudoElement) {
    super(animationName, elapsedTime, pseudoElement);
  }

  @Override
  public void dispatchTo(AnimationListener listener) {
    listener.onEvent(this);
  }
}
