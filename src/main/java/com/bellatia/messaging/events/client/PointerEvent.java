package com.bellatia.messaging.events.client;

/**
 * Base class for all pointer event types originating from the DOM. All values are stored as
 * given; pointerType may be null.
 */
public abstract class PointerEvent extends ClientEvent<PointerListener> {
  private int clientX;
  private int clientY;
  private int pointerId;
  private String pointerType;
  private int width;
  private int height;
  private float pressure;
  private int tiltX;
  private int tiltY;
  private boolean isPrimary;

  public PointerEvent(int clientX, int clientY, int pointerId, String pointerType, int width,
      int height, float pressure, int tiltX, int tiltY, boolean isPrimary) {
    this.clientX = clientX;
    this.clientY = clientY;
    this.pointerId = pointerId;
    this.pointerType = pointerType;
    this.width = width;
    this.height = height;
    this.pressure = pressure;
    this.tiltX = tiltX;
    this.tiltY = tiltY;
    this.isPrimary = isPrimary;
  }

  public int getClientX() {
    return clientX;
  }

  public int getClientY() {
    return clientY;
  }

  public int getPointerId() {
    return pointerId;
  }

  /**
   * The device kind as the browser names it, such as "mouse", "pen" or "touch".
   */
  public String getPointerType() {
    return pointerType;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public float getPressure() {
    return pressure;
  }

  public int getTiltX() {
    return tiltX;
  }

  public int getTiltY() {
    return tiltY;
  }

  public boolean isPrimary() {
    return isPrimary;
  }
}
