package com.bellatia.messaging.events.client;

public class ScrollStopEvent extends ClientEvent<TouchListener> {
  /**
   * Carries no data; calling onEvent from here picks the scroll-stop handler.
   */
  @Override
  public void dispatchTo(TouchListener listener) {
    listener.onEvent(this);
  }
}
