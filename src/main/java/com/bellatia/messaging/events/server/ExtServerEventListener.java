/*
 * Marker type for ExtServerEvent receivers; it adds no methods to EventListener.
 */
package com.bellatia.messaging.events.server;

import com.bellatia.messaging.events.EventListener;

public interface ExtServerEventListener<T extends ExtServerEvent> extends EventListener {
}
