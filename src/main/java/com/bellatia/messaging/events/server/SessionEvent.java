/*
 * Base class for session-scoped events. dispatch() hands the event to the session returned by
 * BellatiaSession.get(), while dispatchTo delivers it straight to one SessionEventListener through
 * onEvent.
 */
package com.bellatia.messaging.events.server;

import com.bellatia.BellatiaSession;
import com.bellatia.messaging.events.Event;

public abstract class SessionEvent<T extends SessionEventListener> extends Event<T> {

    /**
     * Defaults to 0 when built without an id, and has no setter.
     */
    private int id;

    protected SessionEvent() {
    }

    protected SessionEvent(boolean bubbles) {
        super(bubbles);
    }

    protected SessionEvent(int id) {
        this.id = id;
    }


    protected SessionEvent(int id, boolean bubbles) {
        super(bubbles);

        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Needs BellatiaSession.get() to return a session here; if it returns null, this call throws.
     */
    public void dispatch() {
        BellatiaSession.get().dispatchEvent( this );
    }

    public void dispatchTo(T listener) {
        listener.onEvent(this);
    }
}
