/*
 * Transition event of the cancel kind. dispatchTo passes itself to the listener overload that
 * takes a TransitionCancelEvent.
 */
package com.bellatia.messaging.events.client;

public class TransitionCancelEvent extends TransitionEvent {

  public TransitionCancelEvent(String propertyName, float elapsedTime, String pseudoElement) {
    super(propertyName, elapsedTime, pseudoElement);
  }

  @Override
  public void dispatchTo(TransitionListener listener) {
    listener.onEvent(this);
  }
}
