/*
 * Event carrying the tag of a closed notification. dispatchTo passes it to NotificationListener,
 * where overload resolution picks the close handler.
 */
package com.bellatia.html.js.notification;

import com.bellatia.messaging.events.client.ClientEvent;

public class NotificationCloseEvent extends ClientEvent<NotificationListener> {

    /**
     * Stored as given; a null tag prints as "null" in toString.
     */
    private final String tag;

    public NotificationCloseEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void dispatchTo(NotificationListener handler) {
        handler.onEvent(this);
    }

    @Override
    public String toString() {
        return String.format("NotificationCloseEvent[tag=%s]", tag);
    }
}
