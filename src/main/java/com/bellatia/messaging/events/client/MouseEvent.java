package com.bellatia.messaging.events.client;

/**
 * Base class for all mouse event types originating from the DOM. Coordinates are the client
 * coordinates in whole pixels.
 */
public abstract class MouseEvent extends ClientEvent<MouseClickListener> {
  private int clientX;
  private int clientY;

  public MouseEvent(int clientX, int clientY) {
    this.clientX = clientX;
    this.clientY = clientY;
  }

  public int getClientX() {
    return clientX;
  }

  public int getClientY() {
    return clientY;
  }
}
