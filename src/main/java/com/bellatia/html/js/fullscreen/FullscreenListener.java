package com.bellatia.html.js.fullscreen;

import com.bellatia.messaging.events.client.ClientEventListener;

/**
 * Listener for fullscreen API events.
 *
 * <p>Implement this interface to receive fullscreen state change notifications.
 * Example:</p>
 * <pre>
 * public class MyView implements FullscreenListener {
 *     {@literal @}Override
 *     public void onEvent(FullscreenChangeEvent event) {
 *         if (event.isFullscreen()) {
 *             System.out.println("Entered fullscreen");
 *         } else {
 *             System.out.println("Exited fullscreen");
 *         }
 *     }
 *
 *     {@literal @}Override
 *     public void onEvent(FullscreenErrorEvent event) {
 *         System.err.println("Fullscreen request denied: " + event.getMessage());
 *     }
 * }
 * </pre>
 */
public interface FullscreenListener extends ClientEventListener {

    /**
     * Called when fullscreen state changes.
     *
     * @param event the fullscreen change event
     */
    void onEvent(FullscreenChangeEvent event);

    /**
     * Called when a fullscreen request fails.
     *
     * @param event the fullscreen error event
     */
    void onEvent(FullscreenErrorEvent event);
}
