/*
 * Receives notification click, close and error events. Each event's dispatchTo calls the overload
 * matching its own type.
 */
package com.bellatia.html.js.notification;

import com.bellatia.messaging.events.client.ClientEventListener;

/**
 * Listener for notification events.
 */
public interface NotificationListener  extends ClientEventListener {

    void onEvent(NotificationClickEvent notificationClickEvent);

    void onEvent(NotificationCloseEvent notificationCloseEvent);

    void onEvent(NotificationErrorEvent notificationErrorEvent);
}
