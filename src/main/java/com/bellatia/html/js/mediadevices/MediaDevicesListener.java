/*
 * Callback target with one onEvent overload for device lists and one for access errors.
 */
package com.bellatia.html.js.mediadevices;

import com.bellatia.messaging.events.client.ClientEventListener;

public interface MediaDevicesListener extends ClientEventListener {

    void onEvent(MediaDevicesEvent event);

    void onEvent(MediaDevicesErrorEvent event);

}
