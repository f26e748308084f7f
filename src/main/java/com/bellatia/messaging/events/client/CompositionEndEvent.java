/*
 * End variant of the composition event; dispatchTo selects the CompositionEndEvent handler.
 */
package com.bellatia.messaging.events.client;

public class CompositionEndEvent extends CompositionEvent {
  public CompositionEndEvent(String data) {
    super(data);
  }

  @Override
  public void dispatchTo(CompositionListener listener) {
    listener.onEvent(this);
  }
}
