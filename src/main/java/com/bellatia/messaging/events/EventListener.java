package com.bellatia.messaging.events;

/**
 * Base interface for all listeners
 */
public interface EventListener {
}
