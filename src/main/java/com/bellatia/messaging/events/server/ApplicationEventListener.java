/*
 * Callback contract through which an ApplicationEvent subclass is handed to its listener.
 */
package com.bellatia.messaging.events.server;

import com.bellatia.messaging.events.EventListener;

public interface ApplicationEventListener<T extends ApplicationEvent> extends EventListener {
    void onEvent(T event);
}
