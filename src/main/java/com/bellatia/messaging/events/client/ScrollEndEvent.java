package com.bellatia.messaging.events.client;

public class ScrollEndEvent extends ScrollEvent {

  public ScrollEndEvent(float scrollTop, float scrollBottom, float scrollHeight, float scrollLeft,
      float scrollRight, float scrollWidth) {
    super(scrollTop, scrollBottom, scrollHeight, scrollLeft, scrollRight, scrollWidth);
  }

  /**
   * The static type ScrollEndEvent selects the scroll-end handler, not the plain scroll one.
   */
  @Override
  public void dispatchTo(ScrollListener listener) {
    listener.onEvent(this);
  }
}
