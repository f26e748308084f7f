package com.bellatia.messaging.events.client;

/**
 * Base class for all composition event types originating from the DOM
 */
public abstract class CompositionEvent extends ClientEvent<CompositionListener> {
  private String data;

  /**
   * The composition data is kept as given and may be null.
   */
  public CompositionEvent(String data) {
    this.data = data;
  }

  public String getData() {
    return data;
  }
}
