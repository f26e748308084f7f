/*
 * Touch event for a moving touch. dispatchTo hands it to the listener overload that takes a
 * TouchMoveEvent.
 */
package com.bellatia.messaging.events.client;

public class TouchMoveEvent extends TouchEvent {

  public TouchMoveEvent(int clientX, int clientY, int identifier, int touchCount) {
    super(clientX, clientY, identifier, touchCount);
  }

  @Override
  public void dispatchTo(TouchListener listener) {
    listener.onEvent(this);
  }
}
