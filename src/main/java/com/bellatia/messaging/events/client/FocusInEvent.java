/*
 * Focus-in event, routed to the FocusInEvent overload of FocusListener.
 */
package com.bellatia.messaging.events.client;

public class FocusInEvent extends FocusEvent {

  @Override
  public void dispatchTo(FocusListener listener) {
    listener.onEvent(this);
  }
}
