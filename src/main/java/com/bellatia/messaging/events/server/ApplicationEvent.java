/*
 * Base class for events that carry an integer id and go to ApplicationEventListener receivers.
 * dispatch() sends the event broadly, while dispatchTo hands it to one listener's onEvent.
 */
package com.bellatia.messaging.events.server;

import com.bellatia.BellatiaSession;
import com.bellatia.messaging.events.Event;

public abstract class ApplicationEvent<T extends ApplicationEventListener> extends Event<T> {

    /**
     * Stays 0 when a constructor without an id is used. There is no setter, so the value is fixed
     * once the event is built.
     */
    private int id;

    protected ApplicationEvent() {
    }

    protected ApplicationEvent(boolean bubbles) {
        super(bubbles);
    }

    protected ApplicationEvent(int id) {
        this.id = id;
    }


    protected ApplicationEvent(int id, boolean bubbles) {
        super(bubbles);

        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Goes through the static BellatiaSession dispatcher, not through a session instance.
     */
    public void dispatch() {
        BellatiaSession.dispatchApplicationEvent(this);
    }

    public void dispatchTo(T listener) {
        listener.onEvent(this);
    }

}
