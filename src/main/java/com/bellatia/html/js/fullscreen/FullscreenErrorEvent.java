package com.bellatia.html.js.fullscreen;

import com.bellatia.messaging.events.client.ClientEvent;

/**
 * Event fired when fullscreen request fails.
 */
public class FullscreenErrorEvent extends ClientEvent<FullscreenListener> {

    /**
     * Only a message is carried, with no code or element id. Listeners can't tell from this event
     * alone which request failed.
     */
    private final String message;

    /**
     * Creates a fullscreen error event.
     *
     * @param message the error message
     */
    public FullscreenErrorEvent(String message) {
        this.message = message;
    }

    /**
     * Gets the error message.
     *
     * @return the error message
     */
    public String getMessage() {
        return message;
    }

    /** {@inheritDoc} */
    @Override
    public void dispatchTo(FullscreenListener listener) {
        listener.onEvent(this);
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return String.format("FullscreenErrorEvent[message=%s]", message);
    }
}
