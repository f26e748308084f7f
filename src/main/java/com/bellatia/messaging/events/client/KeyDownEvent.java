/*
 * Key-down variant; the superclass parses the key and char codes, so non-numeric strings throw
 * NumberFormatException.
 */
package com.bellatia.messaging.events.client;

public class KeyDownEvent extends KeyEvent {

  public KeyDownEvent(String keyCode, String charCode, String which) {
    super(keyCode, charCode, which);
  }

  @Override
  public void dispatchTo(KeyListener listener) {
    listener.onEvent(this);
  }
}
