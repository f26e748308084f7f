/*
 * Data-free drag exit event, routed to its own DragDropListener overload.
 */
package com.bellatia.messaging.events.client;

public class DragExitEvent extends DragDropEvent {
  @Override
  public void dispatchTo(DragDropListener listener) {
    listener.onEvent(this);
  }
}
