/*
 * Base class for events that carry an integer id and a source Element and go to
 * ServerEventListener receivers. dispatchTo passes this event to one listener's onEvent. The id
 * and source can both be replaced after construction.
 */
package com.bellatia.messaging.events.server;

import com.bellatia.html.Element;
import com.bellatia.messaging.events.Event;

public abstract class ServerEvent<T extends ServerEventListener> extends Event<T> {
    private int id;
    /**
     * Null until setSource is called, because no constructor accepts an element.
     */
    private Element source;

    protected ServerEvent() {
    }

    protected ServerEvent(boolean bubbles) {
        super(bubbles);
    }

    protected ServerEvent(int id) {
        this.id = id;
    }

    protected ServerEvent(int id, boolean bubbles) {
        super(bubbles);
        this.id = id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSource(Element source) {
        this.source = source;
    }


    public int getId() {
        return id;
    }

    public Element getSource() {
        return source;
    }

    public void dispatchTo(T listener) {
        listener.onEvent(this);
    }

}
