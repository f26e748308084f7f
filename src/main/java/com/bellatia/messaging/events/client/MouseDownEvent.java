/*
 * Mouse-down event; dispatchTo skips listeners that implement only MouseClickListener and reaches
 * just those that also implement MouseListener.
 */
package com.bellatia.messaging.events.client;

public class MouseDownEvent extends MouseEvent {

  public MouseDownEvent(int clientX, int clientY) {
    super(clientX, clientY);
  }

  @Override
  public void dispatchTo(MouseClickListener listener) {
    if (listener instanceof MouseListener) {
      ((MouseListener) listener).onEvent(this);
    }
  }
}
