/*
 * Pointer-leave event: the constructor forwards every argument unchanged to PointerEvent, and
 * dispatchTo's static type makes the listener's onEvent(PointerLeaveEvent) run.
 */
package com.bellatia.messaging.events.client;

public class PointerLeaveEvent extends PointerEvent {

  public PointerLeaveEvent(int clientX, int clientY, int pointerId, String pointerType, int width,
      int height, float pressure, int tiltX, int tiltY, boolean isPrimary) {
    super(clientX, clientY, pointerId, pointerType, width, height, pressure, tiltX, tiltY, isPrimary);
  }

  @Override
  public void dispatchTo(PointerListener listener) {
    listener.onEvent(this);
  }
}
