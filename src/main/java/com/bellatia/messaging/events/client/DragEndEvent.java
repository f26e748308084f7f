/*
 * Data-free drag end event, routed to its own DragDropListener overload.
 */
package com.bellatia.messaging.events.client;

public class DragEndEvent extends DragDropEvent {
  @Override
  public void dispatchTo(DragDropListener listener) {
    listener.onEvent(this);
  }
}
