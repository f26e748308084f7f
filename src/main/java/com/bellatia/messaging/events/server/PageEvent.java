/*
 * Concrete event for PageEventListener receivers that holds an integer id and a stop flag. Once
 * stop() sets the flag, nothing here clears it again.
 */
package com.bellatia.messaging.events.server;

import com.bellatia.messaging.events.Event;

public class PageEvent extends Event<PageEventListener> {

    private int id;
    /**
     * dispatchTo does not read this flag, so stopping only matters where a caller checks
     * isStopped.
     */
    private boolean stopped = false;

    protected PageEvent() {
    }

    protected PageEvent(boolean bubbles) {
        super(bubbles);
    }

    protected PageEvent(int id) {
        this.id = id;
    }


    protected PageEvent(int id, boolean bubbles) {
        super(bubbles);

        this.id = id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void stop() {
        stopped = true;
    }

    public int getId() {
        return id;
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * Declared final, so subclasses cannot change how a page event reaches its listener.
     */
    public final void dispatchTo(PageEventListener listener) {
        listener.onEvent(this);
    }


}
