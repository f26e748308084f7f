/*
 * Extends click handling to the full set of mouse events. It redeclares the double-click handler
 * without a default, so every implementer must supply it, and the events that cast to this type
 * reach only listeners that implement it.
 */
package com.bellatia.messaging.events.client;

public interface MouseListener extends MouseClickListener {
  @Override
  void onEvent(MouseDblClickedEvent clientEvent);
  void onEvent(MouseUpEvent clientEvent);
  void onEvent(MouseDownEvent clientEvent);
  void onEvent(MouseOverEvent clientEvent);
  void onEvent(MouseOutEvent clientEvent);
  void onEvent(MouseMoveEvent clientEvent);
  void onEvent(MouseEnterEvent clientEvent);
  void onEvent(MouseLeaveEvent clientEvent);
  void onEvent(ContextMenuEvent clientEvent);
}
