package com.bellatia.html.js.permissions;

import com.bellatia.messaging.events.client.ClientEventListener;

/**
 * Listener interface for Permissions API events.
 * <p>
 * Elements implement this interface to receive permission status events.
 *
 * @see PermissionStatusEvent
 * @see PermissionsApi
 */
public interface PermissionsListener extends ClientEventListener {

    /**
     * Called when a permission query completes.
     *
     * @param event the permission status event
     */
    void onEvent(PermissionStatusEvent event);
}
