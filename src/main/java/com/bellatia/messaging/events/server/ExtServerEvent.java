/*
 * Base class for events that record an integer id and the Element they came from. Unlike
 * ServerEvent it declares no dispatchTo of its own. Both values can be replaced through setters
 * after construction.
 */
package com.bellatia.messaging.events.server;

import com.bellatia.html.Element;
import com.bellatia.messaging.events.Event;

public abstract class ExtServerEvent<T extends ExtServerEventListener> extends Event<T> {
    private int id;
    /**
     * Null until setSource is called, because no constructor takes an element.
     */
    private Element source;

    protected ExtServerEvent() {
    }

    protected ExtServerEvent(boolean bubbles) {
        super(bubbles);
    }

    protected ExtServerEvent(int id) {
        this.id = id;
    }


    protected ExtServerEvent(int id, boolean bubbles) {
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
}
