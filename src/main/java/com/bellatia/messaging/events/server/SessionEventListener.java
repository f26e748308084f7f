/*
 * Callback contract through which a SessionEvent subclass reaches its listener.
 */
package com.bellatia.messaging.events.server;

import com.bellatia.messaging.events.EventListener;

public interface SessionEventListener<T extends SessionEvent> extends EventListener {
    void onEvent( T event );
}
