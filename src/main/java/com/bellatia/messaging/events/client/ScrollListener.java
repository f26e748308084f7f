package com.bellatia.messaging.events.client;

/**
 * Both scroll handlers are abstract, so implementers must handle scroll and scroll end.
 */
public interface ScrollListener extends ClientEventListener {
  void onEvent(ScrollEvent clientEvent);
  void onEvent(ScrollEndEvent clientEvent);
}
