/*
 * Data-free drag start event, routed to its own DragDropListener overload.
 */
package com.bellatia.messaging.events.client;

public class DragStartEvent extends DragDropEvent {
  @Override
  public void dispatchTo(DragDropListener listener) {
    listener.onEvent(this);
  }
}
