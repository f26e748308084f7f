package com.bellatia.html.js.clipboard;

import com.bellatia.messaging.events.client.ClientEventListener;

/**
 * Listener for clipboard API events.
 *
 * <p>Implement this interface to receive clipboard operation results.
 * Example:</p>
 * <pre>
 * public class MyView implements ClipboardListener {
 *     {@literal @}Override
 *     public void onEvent(ClipboardReadEvent event) {
 *         String text = event.getText();
 *         System.out.println("Clipboard contents: " + text);
 *     }
 *
 *     {@literal @}Override
 *     public void onEvent(ClipboardErrorEvent event) {
 *         System.err.println("Clipboard error: " + event.getMessage());
 *     }
 * }
 * </pre>
 */
public interface ClipboardListener extends ClientEventListener {

    /**
     * Called when clipboard text is successfully read.
     *
     * @param event the clipboard read event containing the text
     */
    void onEvent(ClipboardReadEvent event);

    /**
     * Called when a clipboard operation fails.
     *
     * @param event the clipboard error event
     */
    void onEvent(ClipboardErrorEvent event);
}
