package com.bellatia.html.js.wakelock;

import com.bellatia.messaging.events.client.ClientEvent;

/**
 * Event fired when the wake lock state changes.
 * This includes acquisition success, release, or automatic release when tab is hidden.
 */
public class WakeLockEvent extends ClientEvent<WakeLockListener> {

    /**
     * A single flag carries the whole state. Every kind of release, including an automatic one
     * when the tab is hidden, arrives as acquired == false.
     */
    private final boolean acquired;

    /**
     * Creates a new WakeLockEvent.
     *
     * @param acquired true if the wake lock is acquired, false if released
     */
    public WakeLockEvent(boolean acquired) {
        this.acquired = acquired;
    }

    /**
     * Returns true if the wake lock is currently acquired.
     *
     * @return true if acquired
     */
    public boolean isAcquired() {
        return acquired;
    }

    /**
     * Returns true if the wake lock has been released.
     *
     * @return true if released
     */
    public boolean isReleased() {
        // Always the negation of acquired. There is no separate released state.
        return !acquired;
    }

    @Override
    public void dispatchTo(WakeLockListener listener) {
        // The static type WakeLockEvent selects onEvent(WakeLockEvent), not the WakeLockErrorEvent
        // overload.
        listener.onEvent(this);
    }

    @Override
    public String toString() {
        return String.format("WakeLockEvent[acquired=%s]", acquired);
    }
}
