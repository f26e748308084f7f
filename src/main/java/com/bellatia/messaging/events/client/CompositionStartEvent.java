/*
 * Start variant of the composition event; dispatchTo selects the CompositionStartEvent handler
 * statically.
 */
package com.bellatia.messaging.events.client;

public class CompositionStartEvent extends CompositionEvent {
  public CompositionStartEvent(String data) {
    super(data);
  }

  @Override
  public void dispatchTo(CompositionListener listener) {
    listener.onEvent(this);
  }
}
