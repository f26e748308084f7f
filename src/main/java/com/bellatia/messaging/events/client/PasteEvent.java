package com.bellatia.messaging.events.client;

public class PasteEvent extends ClipboardEvent {
  /**
   * Calling onEvent from here makes overload resolution pick the paste handler.
   */
  @Override
  public void dispatchTo(ClipboardListener listener) {
    listener.onEvent(this);
  }
}
