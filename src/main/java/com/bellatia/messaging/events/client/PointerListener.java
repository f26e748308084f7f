package com.bellatia.messaging.events.client;

/**
 * None of the eight pointer handlers has a default, so implementers must write all.
 */
public interface PointerListener extends ClientEventListener {
  void onEvent(PointerDownEvent clientEvent);
  void onEvent(PointerUpEvent clientEvent);
  void onEvent(PointerMoveEvent clientEvent);
  void onEvent(PointerOverEvent clientEvent);
  void onEvent(PointerOutEvent clientEvent);
  void onEvent(PointerEnterEvent clientEvent);
  void onEvent(PointerLeaveEvent clientEvent);
  void onEvent(PointerCancelEvent clientEvent);
}
