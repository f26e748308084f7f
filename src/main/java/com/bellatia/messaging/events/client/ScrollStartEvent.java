package com.bellatia.messaging.events.client;

public class ScrollStartEvent extends ClientEvent<TouchListener> {
  /**
   * Carries no data; calling onEvent from here picks the scroll-start handler.
   */
  @Override
  public void dispatchTo(TouchListener listener) {
    listener.onEvent(this);
  }
}
