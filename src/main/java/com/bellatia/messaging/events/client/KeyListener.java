/*
 * Handles key up and key down events, plus the deprecated key-pressed event.
 */
package com.bellatia.messaging.events.client;

public interface KeyListener extends ClientEventListener {
  @Deprecated
  void onEvent(KeyPressedEvent clientEvent);
  void onEvent(KeyUpEvent clientEvent);
  void onEvent(KeyDownEvent clientEvent);
}
