/*
 * Single-method listener that receives every FormEvent dispatched to it.
 */
package com.bellatia.messaging.events.client;

public interface FormListener extends ClientEventListener {
  void onEvent(FormEvent clientEvent);
}
