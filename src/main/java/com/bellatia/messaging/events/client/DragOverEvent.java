/*
 * Drag-over event that carries the Element given at construction as its payload, readable but not
 * replaceable, and is routed to its own DragDropListener overload.
 */
package com.bellatia.messaging.events.client;

import com.bellatia.html.Element;

public class DragOverEvent extends DragDropEvent {
  private Element payload;

  public DragOverEvent(Element payload) {
    this.payload = payload;
  }

  public Element getPayload() {
    return payload;
  }

  @Override
  public void dispatchTo(DragDropListener listener) {
    listener.onEvent(this);
  }
}
