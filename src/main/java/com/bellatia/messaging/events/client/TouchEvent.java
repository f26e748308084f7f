package com.bellatia.messaging.events.client;

/**
 * Base class for all touch event types originating from the DOM. The coordinates are those of
 * the touch that changed; touchCount is the number of touches on the screen.
 */
public abstract class TouchEvent extends ClientEvent<TouchListener> {
  private int clientX;
  private int clientY;
  private int identifier;
  private int touchCount;

  public TouchEvent(int clientX, int clientY, int identifier, int touchCount) {
    this.clientX = clientX;
    this.clientY = clientY;
    this.identifier = identifier;
    this.touchCount = touchCount;
  }

  public int getClientX() {
    return clientX;
  }

  public int getClientY() {
    return clientY;
  }

  public int getIdentifier() {
    return identifier;
  }

  public int getTouchCount() {
    return touchCount;
  }
}
