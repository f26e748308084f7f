package com.bellatia.messaging.events.client;

public class MouseClickedEvent extends MouseEvent {

  public MouseClickedEvent(int clientX, int clientY) {
    super(clientX, clientY);
  }

  /**
   * Every MouseClickListener must handle clicks, so no type check is needed.
   */
  @Override
  public void dispatchTo(MouseClickListener listener) {
    listener.onEvent(this);
  }
}
