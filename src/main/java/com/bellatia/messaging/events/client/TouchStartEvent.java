/*
 * Touch event for a starting touch. dispatchTo passes it to the listener overload that takes a
 * TouchStartEvent.
 */
package com.bellatia.messaging.events.client;

public class TouchStartEvent extends TouchEvent {

  public TouchStartEvent(int clientX, int clientY, int identifier, int touchCount) {
    super(clientX, clientY, identifier, touchCount);
  }

  @Override
  public void dispatchTo(TouchListener listener) {
    listener.onEvent(this);
  }
}
