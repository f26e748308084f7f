package com.bellatia.messaging.events.client;

/**
 * A ContextMenuEvent is a specialized MouseEvent, delivered only to MouseListeners.
 */
public class ContextMenuEvent extends MouseEvent {

  public ContextMenuEvent(int clientX, int clientY) {
    super(clientX, clientY);
  }

  @Override
  public void dispatchTo(MouseClickListener listener) {
    // A plain MouseClickListener silently gets nothing; only MouseListener has this overload.
    if (listener instanceof MouseListener) {
      ((MouseListener) listener).onEvent(this);
    }
  }
}
