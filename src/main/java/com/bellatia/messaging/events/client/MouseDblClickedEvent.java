/*
 * Double-click event sent to any MouseClickListener, which ignores it unless it overrides the
 * default.
 */
package com.bellatia.messaging.events.client;

public class MouseDblClickedEvent extends MouseEvent {

  public MouseDblClickedEvent(int clientX, int clientY) {
    super(clientX, clientY);
  }

  @Override
  public void dispatchTo(MouseClickListener listener) {
    listener.onEvent(this);
  }
}
