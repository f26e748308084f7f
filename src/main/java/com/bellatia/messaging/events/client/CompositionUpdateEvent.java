/*
 * Update variant of the composition event; dispatchTo selects the CompositionUpdateEvent handler
 * statically.
 */
package com.bellatia.messaging.events.client;

public class CompositionUpdateEvent extends CompositionEvent {
  public CompositionUpdateEvent(String data) {
    super(data);
  }

  @Override
  public void dispatchTo(CompositionListener listener) {
    listener.onEvent(this);
  }
}
