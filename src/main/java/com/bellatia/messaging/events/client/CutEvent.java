/*
 * Cut event with no data, routed to the CutEvent overload of ClipboardListener.
 */
package com.bellatia.messaging.events.client;

public class CutEvent extends ClipboardEvent {
  @Override
  public void dispatchTo(ClipboardListener listener) {
    listener.onEvent(this);
  }
}
