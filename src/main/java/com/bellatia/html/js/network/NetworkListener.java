/*
 * Receives each NetworkStatusEvent through its single onEvent callback.
 */
package com.bellatia.html.js.network;

import com.bellatia.messaging.events.client.ClientEventListener;

public interface NetworkListener extends ClientEventListener {

    void onEvent(NetworkStatusEvent event);
}
