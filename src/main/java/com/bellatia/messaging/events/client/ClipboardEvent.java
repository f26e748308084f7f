/*
 * Base type that binds clipboard events to ClipboardListener; it adds no data.
 */
package com.bellatia.messaging.events.client;

public abstract class ClipboardEvent extends ClientEvent<ClipboardListener> {
}
