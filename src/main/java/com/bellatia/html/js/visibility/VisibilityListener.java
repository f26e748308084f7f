package com.bellatia.html.js.visibility;

import com.bellatia.messaging.events.client.ClientEventListener;

/**
 * Listener interface for visibility change events.
 */
public interface VisibilityListener extends ClientEventListener {

    /**
     * Called when the page visibility changes.
     *
     * @param event the visibility change event
     */
    void onEvent(VisibilityChangeEvent event);
}
