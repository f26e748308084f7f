package com.bellatia.messaging.events.client;

public class TapHoldEvent extends ClientEvent<TouchListener> {
  /**
   * Carries no data; calling onEvent from here picks the tap-hold handler.
   */
  @Override
  public void dispatchTo(TouchListener listener) {
    listener.onEvent(this);
  }
}
