package com.bellatia.messaging.events.client;

/**
 * Receives toggle events, such as a popover or details element opening or closing.
 */
public interface ToggleListener extends ClientEventListener {
  void onEvent(ToggleEvent clientEvent);
}
