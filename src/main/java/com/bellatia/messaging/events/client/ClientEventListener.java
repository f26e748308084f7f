package com.bellatia.messaging.events.client;

import com.bellatia.messaging.events.EventListener;

/**
 * Interface for all listeners of events that originate from the browser client.
 */
public interface ClientEventListener extends EventListener {
}
