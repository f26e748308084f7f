package com.bellatia.messaging.events.client;

public class SwipeRightEvent extends ClientEvent<TouchListener> {
  /**
   * Carries no data; calling onEvent from here picks the swipe-right handler.
   */
  @Override
  public void dispatchTo(TouchListener listener) {
    listener.onEvent(this);
  }
}
