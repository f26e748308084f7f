package com.bellatia.html.js.fullscreen;

import com.bellatia.messaging.events.client.ClientEvent;

/**
 * Event fired when fullscreen state changes.
 */
public class FullscreenChangeEvent extends ClientEvent<FullscreenListener> {

    /**
     * True means the page is now in fullscreen and false means it has left. Only the new state is
     * carried, not the element.
     */
    private final boolean fullscreen;

    /**
     * Creates a fullscreen change event.
     *
     * @param fullscreen whether entering or exiting fullscreen
     */
    public FullscreenChangeEvent(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /**
     * Checks if entering fullscreen mode.
     *
     * @return true if entering fullscreen, false if exiting
     */
    public boolean isFullscreen() {
        return fullscreen;
    }

    /** {@inheritDoc} */
    @Override
    public void dispatchTo(FullscreenListener listener) {
        listener.onEvent(this);
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return String.format("FullscreenChangeEvent[fullscreen=%s]", fullscreen);
    }
}
