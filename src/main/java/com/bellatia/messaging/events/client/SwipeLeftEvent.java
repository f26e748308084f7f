package com.bellatia.messaging.events.client;

public class SwipeLeftEvent extends ClientEvent<TouchListener> {
  /**
   * Carries no data; calling onEvent from here picks the swipe-left handler.
   */
  @Override
  public void dispatchTo(TouchListener listener) {
    listener.onEvent(this);
  }
}
