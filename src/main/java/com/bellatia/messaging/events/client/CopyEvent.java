/*
 * Copy event with no data, routed to the CopyEvent overload of ClipboardListener.
 */
package com.bellatia.messaging.events.client;

public class CopyEvent extends ClipboardEvent {
  @Override
  public void dispatchTo(ClipboardListener listener) {
    listener.onEvent(this);
  }
}
