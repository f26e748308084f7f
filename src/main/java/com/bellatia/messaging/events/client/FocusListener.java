/*
 * Receives focus-in and focus-out events through separate overloads.
 */
package com.bellatia.messaging.events.client;

public interface FocusListener extends ClientEventListener {
  void onEvent(FocusInEvent clientEvent);
  void onEvent(FocusOutEvent clientEvent);
}
