/*
 * Event holding a single online flag, with isOffline as its negation. dispatchTo hands it to a
 * NetworkListener's onEvent.
 */
package com.bellatia.html.js.network;

import com.bellatia.messaging.events.client.ClientEvent;

/**
 * Represents a change in network connectivity status.
 */
public class NetworkStatusEvent extends ClientEvent<NetworkListener> {

    private final boolean online;

    public NetworkStatusEvent(boolean online) {
        this.online = online;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isOffline() {
        return !online;
    }

    @Override
    public void dispatchTo(NetworkListener handler) {
        handler.onEvent(this);
    }

    @Override
    public String toString() {
        // The flag is printed as true or false.
        return String.format("NetworkStatusEvent[online=%s]", online);
    }
}
