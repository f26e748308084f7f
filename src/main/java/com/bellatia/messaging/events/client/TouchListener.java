package com.bellatia.messaging.events.client;

/**
 * Receives the gesture events (swipe, tap, scroll start and stop) and the raw touch events. None
 * of the handlers has a default, so implementers must write all.
 */
public interface TouchListener extends ClientEventListener {
  void onEvent(SwipeEvent clientEvent);
  void onEvent(SwipeLeftEvent clientEvent);
  void onEvent(SwipeRightEvent clientEvent);
  void onEvent(ScrollStartEvent clientEvent);
  void onEvent(ScrollStopEvent clientEvent);
  void onEvent(TapEvent clientEvent);
  void onEvent(TapHoldEvent clientEvent);
  void onEvent(TouchStartEvent clientEvent);
  void onEvent(TouchMoveEvent clientEvent);
  void onEvent(TouchEndEvent clientEvent);
  void onEvent(TouchCancelEvent clientEvent);
}
