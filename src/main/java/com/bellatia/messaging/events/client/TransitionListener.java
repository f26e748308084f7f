package com.bellatia.messaging.events.client;

/**
 * None of the four transition handlers has a default, so implementers must write all.
 */
public interface TransitionListener extends ClientEventListener {
  void onEvent(TransitionStartEvent clientEvent);
  void onEvent(TransitionEndEvent clientEvent);
  void onEvent(TransitionRunEvent clientEvent);
  void onEvent(TransitionCancelEvent clientEvent);
}
