/*
 * Declares one onEvent overload for each drag-and-drop event type, so an implementer must handle
 * every drag phase and the drop, even ones it ignores.
 */
package com.bellatia.messaging.events.client;

public interface DragDropListener extends ClientEventListener {
  void onEvent(DragStartEvent clientEvent);
  void onEvent(DragEndEvent clientEvent);
  void onEvent(DragExitEvent clientEvent);
  void onEvent(DragEnterEvent clientEvent);
  void onEvent(DragOverEvent clientEvent);
  void onEvent(DragLeaveEvent clientEvent);
  void onEvent(DropEvent clientEvent);
}
