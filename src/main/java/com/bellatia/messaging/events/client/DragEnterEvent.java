/*
 * Data-free drag enter event, routed to its own DragDropListener overload.
 */
package com.bellatia.messaging.events.client;

public class DragEnterEvent extends DragDropEvent {
  @Override
  public void dispatchTo(DragDropListener listener) {
    listener.onEvent(this);
  }
}
