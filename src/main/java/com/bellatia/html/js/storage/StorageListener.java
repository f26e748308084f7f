package com.bellatia.html.js.storage;

import com.bellatia.messaging.events.client.ClientEventListener;

/**
 * Listener interface for Web Storage API events.
 * <p>
 * Elements implement this interface to receive storage events.
 *
 * @see StorageEvent
 * @see StorageApi
 */
public interface StorageListener extends ClientEventListener {

    /**
     * Called when a storage operation completes.
     *
     * @param event the storage event
     */
    void onEvent(StorageEvent event);
}
