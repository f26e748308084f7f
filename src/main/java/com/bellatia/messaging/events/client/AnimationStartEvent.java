/*
 * Start variant of the animation event; its dispatchTo picks the AnimationStartEvent overload of
 * AnimationListener.onEvent by static type.
 */
package com.bellatia.messaging.events.client;

public class AnimationStartEvent extends AnimationEvent {
  public AnimationStartEvent(String animationName, float elapsedTime, String pseudoElement) {
    super(animationName, elapsedTime, pseudoElement);
  }

  @Override
  public void dispatchTo(AnimationListener listener) {
    listener.onEvent(this);
  }
}
