package com.bellatia.messaging.events.client;

/**
 * Base class for all file event types originating from the DOM
 */
public abstract class ClientFileEvent extends ClientEvent<ClientFileListener> {
}
