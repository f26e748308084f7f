/*
 * Receives input change and input complete events through separate overloads.
 */
package com.bellatia.messaging.events.client;

public interface InputListener extends ClientEventListener {
  public void onEvent(InputChangeEvent event);
  public void onEvent(InputCompleteEvent event);
}
