/*
 * Receives copy, cut and paste events through separate onEvent overloads.
 */
package com.bellatia.messaging.events.client;

public interface ClipboardListener extends ClientEventListener {
  void onEvent(CopyEvent clientEvent);
  void onEvent(CutEvent clientEvent);
  void onEvent(PasteEvent clientEvent);
}
