package com.bellatia.html.js.share;

import com.bellatia.messaging.events.client.ClientEventListener;

/**
 * Listener interface for Web Share API events.
 * <p>
 * Elements implement this interface to receive share events.
 *
 * @see ShareSuccessEvent
 * @see ShareErrorEvent
 * @see ShareApi
 */
public interface ShareListener extends ClientEventListener {

    /**
     * Called when a share operation succeeds.
     * <p>
     * This means the user selected an app and completed the share.
     * It does NOT guarantee the recipient received the content.
     *
     * @param event the share success event
     */
    void onEvent(ShareSuccessEvent event);

    /**
     * Called when a share operation fails or is cancelled.
     *
     * @param event the share error event
     */
    void onEvent(ShareErrorEvent event);
}
