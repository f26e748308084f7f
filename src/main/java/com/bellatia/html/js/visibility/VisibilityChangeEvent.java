package com.bellatia.html.js.visibility;

import com.bellatia.messaging.events.client.ClientEvent;

/**
 * Event fired when the page visibility changes.
 * This happens when the user switches tabs, minimizes the window, etc.
 */
public class VisibilityChangeEvent extends ClientEvent<VisibilityListener> {

    /**
     * The constructor sets visible and state independently. Nothing here ties them together, so
     * isVisible() and getState() need not agree.
     */
    private final boolean visible;
    private final String state;

    /**
     * Creates a new VisibilityChangeEvent.
     *
     * @param visible true if the page is now visible
     * @param state the visibility state: "visible", "hidden", "prerender", "unloaded"
     */
    public VisibilityChangeEvent(boolean visible, String state) {
        this.visible = visible;
        this.state = state;
    }

    /**
     * Returns true if the page is now visible.
     *
     * @return true if visible
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * Returns true if the page is now hidden.
     *
     * @return true if hidden
     */
    public boolean isHidden() {
        // Always the negation of visible. Any state reported with visible false, such as
        // "prerender", counts as hidden.
        return !visible;
    }

    /**
     * Returns the visibility state string.
     *
     * @return "visible", "hidden", etc.
     */
    public String getState() {
        return state;
    }

    @Override
    public void dispatchTo(VisibilityListener listener) {
        // The static type of this event selects onEvent(VisibilityChangeEvent) on the listener.
        listener.onEvent(this);
    }

    @Override
    public String toString() {
        return String.format("VisibilityChangeEvent[visible=%s, state=%s]", visible, state);
    }
}
