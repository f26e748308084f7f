/*
 * Callback contract through which PageEvent and its subclasses reach a listener.
 */
package com.bellatia.messaging.events.server;

import com.bellatia.messaging.events.EventListener;

public interface PageEventListener<T extends PageEvent> extends EventListener {
    void onEvent(T event);
}
