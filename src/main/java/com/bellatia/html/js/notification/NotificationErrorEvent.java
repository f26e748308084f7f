/*
 * Event carrying a notification error message. dispatchTo passes it to NotificationListener, where
 * overload resolution picks the error handler.
 */
package com.bellatia.html.js.notification;

import com.bellatia.messaging.events.client.ClientEvent;

public class NotificationErrorEvent extends ClientEvent<NotificationListener> {

    /**
     * Stored unchanged; a null message prints as "null" in toString.
     */
    private final String message;

    public NotificationErrorEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void dispatchTo(NotificationListener handler) {
        handler.onEvent(this);
    }

    @Override
    public String toString() {
        return String.format("NotificationErrorEvent[message=%s]", message);
    }
}
