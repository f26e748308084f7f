/*
 * Data-free base type that binds focus events to FocusListener.
 */
package com.bellatia.messaging.events.client;

public abstract class FocusEvent extends ClientEvent<FocusListener> {

  protected FocusEvent() {
  }

}
