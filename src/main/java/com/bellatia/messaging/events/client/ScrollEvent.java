/*
 * The six values are set only by the constructor and read only through the getters, and nothing
 * checks bottom or right against height or width.
 */
package com.bellatia.messaging.events.client;

/**
 * Carries the six scroll figures of the scrolled element as the client reports them.
 */
public class ScrollEvent extends ClientEvent<ScrollListener> {
  private float scrollTop;
  private float scrollBottom;
  private float scrollHeight;
  private float scrollLeft;
  private float scrollRight;
  private float scrollWidth;

  public ScrollEvent(float scrollTop, float scrollBottom, float scrollHeight, float scrollLeft,
      float scrollRight, float scrollWidth) {
    this.scrollTop = scrollTop;
    this.scrollBottom = scrollBottom;
    this.scrollHeight = scrollHeight;
    this.scrollLeft = scrollLeft;
    this.scrollRight = scrollRight;
    this.scrollWidth = scrollWidth;
  }

  public float getScrollTop() {
    return scrollTop;
  }

  public float getScrollBottom() {
    return scrollBottom;
  }

  public float getScrollHeight() {
    return scrollHeight;
  }

  public float getScrollLeft() {
    return scrollLeft;
  }

  public float getScrollRight() {
    return scrollRight;
  }

  public float getScrollWidth() {
    return scrollWidth;
  }

  /**
   * Here the static type is ScrollEvent, so the plain scroll handler runs; ScrollEndEvent
   * overrides this method to reach the scroll-end handler.
   */
  @Override
  public void dispatchTo(ScrollListener listener) {
    listener.onEvent(this);
  }
}
