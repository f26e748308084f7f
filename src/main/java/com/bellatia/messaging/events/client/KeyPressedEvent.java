/*
 * Deprecated key event that is still routed through its own KeyListener overload, so listeners
 * must keep implementing that method.
 */
package com.bellatia.messaging.events.client;

/**
 * Use KeyUpEvent and KeyDownEvent instead.
 */
@Deprecated
public class KeyPressedEvent extends KeyEvent {

  @Deprecated
  public KeyPressedEvent(String keyCode, String charCode, String which) {
    super(keyCode, charCode, which);
  }

  @Override
  public void dispatchTo(KeyListener listener) {
    listener.onEvent(this);
  }
}
