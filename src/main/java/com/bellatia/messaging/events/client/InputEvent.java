/*
 * Data-free base type that binds input events to InputListener.
 */
package com.bellatia.messaging.events.client;

public abstract class InputEvent extends ClientEvent<InputListener> {
}
