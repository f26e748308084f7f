/*
 * Receives file selection and upload events through separate onEvent overloads.
 */
package com.bellatia.messaging.events.client;

public interface ClientFileListener extends ClientEventListener {
  void onEvent(ClientFileSelectEvent clientEvent);
  void onEvent(ClientFileUploadEvent clientEvent);
}
