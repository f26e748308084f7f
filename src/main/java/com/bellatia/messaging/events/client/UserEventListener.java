package com.bellatia.messaging.events.client;

/**
 * Receives the custom user events that client code sends to an element.
 */
public interface UserEventListener extends ClientEventListener {
  void onEvent(UserEvent clientEvent);
}
