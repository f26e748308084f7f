package com.bellatia.messaging.events.client;

/**
 * Base class for all key event types originating from the DOM
 */
public abstract class KeyEvent extends ClientEvent<KeyListener> {
  private int keyCode;
  private int charCode;
  private String which;

  /**
   * keyCode and charCode must be decimal integer strings; anything else, null included, throws
   * NumberFormatException.
   */
  public KeyEvent(String keyCode, String charCode, String which) {
    this.keyCode = Integer.parseInt(keyCode);
    this.charCode = Integer.parseInt(charCode);
    this.which = which;
  }

  public int getKeyCode() {
    return keyCode;
  }

  public int getCharCode() {
    return charCode;
  }

  public String getWhich() {
    return which;
  }
}
