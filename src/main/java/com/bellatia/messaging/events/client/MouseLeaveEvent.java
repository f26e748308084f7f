/*
 * Mouse-leave event; dispatchTo skips listeners that implement only MouseClickListener and reaches
 * just those that also implement MouseListener.
 */
package com.bellatia.messaging.events.client;

public class MouseLeaveEvent extends MouseEvent {
  public MouseLeaveEvent(int clientX, int clientY) {
    super(clientX, clientY);
  }

  @Override
  public void dispatchTo(MouseClickListener listener) {
    if (listener instanceof MouseListener) {
      ((MouseListener) listener).onEvent(this);
    }
  }

}
