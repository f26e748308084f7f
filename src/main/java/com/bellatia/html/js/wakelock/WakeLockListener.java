package com.bellatia.html.js.wakelock;

import com.bellatia.messaging.events.client.ClientEventListener;

/**
 * Listener interface for wake lock events.
 */
public interface WakeLockListener extends ClientEventListener {

    /**
     * Called when the wake lock state changes (acquired or released).
     *
     * @param event the wake lock event
     */
    void onEvent(WakeLockEvent event);

    /**
     * Called when the wake lock request fails.
     *
     * @param event the error event
     */
    void onEvent(WakeLockErrorEvent event);
}
