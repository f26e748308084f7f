/*
 * Focus-out event, routed to the FocusOutEvent overload of FocusListener.
 */
package com.bellatia.messaging.events.client;

public class FocusOutEvent extends FocusEvent {

  @Override
  public void dispatchTo(FocusListener listener) {
    listener.onEvent(this);
  }
}
