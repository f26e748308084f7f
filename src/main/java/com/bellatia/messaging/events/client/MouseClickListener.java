/*
 * Requires a click handler; the double-click handler defaults to doing nothing.
 */
package com.bellatia.messaging.events.client;

public interface MouseClickListener extends ClientEventListener {
  void onEvent(MouseClickedEvent clientEvent);
  default void onEvent(MouseDblClickedEvent clientEvent) { }
}
