package com.bellatia.messaging.events.client;

public class TapEvent extends ClientEvent<TouchListener> {
  /**
   * Carries no data; calling onEvent from here picks the tap handler.
   */
  @Override
  public void dispatchTo(TouchListener listener) {
    listener.onEvent(this);
  }
}
