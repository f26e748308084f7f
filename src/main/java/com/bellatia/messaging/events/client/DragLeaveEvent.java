/*
 * Data-free drag leave event, routed to its own DragDropListener overload.
 */
package com.bellatia.messaging.events.client;

public class DragLeaveEvent extends DragDropEvent {
  @Override
  public void dispatchTo(DragDropListener listener) {
    listener.onEvent(this);
  }
}
