/*
 * Event carrying the tag of a clicked notification. dispatchTo passes it to NotificationListener,
 * where overload resolution picks the click handler.
 */
package com.bellatia.html.js.notification;

import com.bellatia.messaging.events.client.ClientEvent;

public class NotificationClickEvent extends ClientEvent<NotificationListener> {

    /**
     * Stored as given; a null tag prints as "null" in toString.
     */
    private final String tag;

    public NotificationClickEvent(String tag) {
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
        return String.format("NotificationClickEvent[tag=%s]", tag);
    }
}
