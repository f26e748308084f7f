/*
 * Callback contract through which a ServerEvent subclass reaches its listener.
 */
package com.bellatia.messaging.events.server;

import com.bellatia.messaging.events.EventListener;

public interface ServerEventListener<T extends ServerEvent> extends EventListener {
    void onEvent( T event );
}
