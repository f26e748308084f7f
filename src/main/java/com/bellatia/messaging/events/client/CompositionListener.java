/*
 * Receives composition start, update and end events, each through its own overload.
 */
package com.bellatia.messaging.events.client;

public interface CompositionListener extends ClientEventListener {
  void onEvent(CompositionStartEvent clientEvent);
  void onEvent(CompositionUpdateEvent clientEvent);
  void onEvent(CompositionEndEvent clientEvent);
}
