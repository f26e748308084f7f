/*
 * Key-up variant; the key and char code strings must parse as integers.
 */
package com.bellatia.messaging.events.client;

public class KeyUpEvent extends KeyEvent {

  public KeyUpEvent(String keyCode, String charCode, String which) {
    super(keyCode, charCode, which);
  }

  @Override
  public void dispatchTo(KeyListener listener) {
    listener.onEvent(this);
  }
}
