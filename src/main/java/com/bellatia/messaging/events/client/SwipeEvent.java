package com.bellatia.messaging.events.client;

public class SwipeEvent extends ClientEvent<TouchListener> {
  /**
   * Carries no data; calling onEvent from here picks the swipe handler.
   */
  @Override
  public void dispatchTo(TouchListener listener) {
    listener.onEvent(this);
  }
}
