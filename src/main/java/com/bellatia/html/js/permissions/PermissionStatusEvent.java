package com.bellatia.html.js.permissions;

import com.bellatia.messaging.events.client.ClientEvent;

/**
 * Event fired when a Permissions API query completes.
 * <p>
 * Contains the permission name and its current state (granted, denied, or prompt).
 * The event is dispatched to {@link PermissionsListener}.
 */
public class PermissionStatusEvent extends ClientEvent<PermissionsListener> {

    /**
     * Both fields are stored as given; neither is checked against the known permission names or
     * states.
     */
    private final String permissionName;
    private final String state;

    /**
     * Constructs a new PermissionStatusEvent.
     *
     * @param permissionName the name of the permission that was queried
     * @param state the permission state: "granted", "denied", or "prompt"
     */
    public PermissionStatusEvent(String permissionName, String state) {
        this.permissionName = permissionName;
        this.state = state;
    }

    /**
     * Returns the name of the permission that was queried.
     *
     * @return the permission name (e.g., "geolocation", "notifications", "camera")
     */
    public String getPermissionName() {
        return permissionName;
    }

    /**
     * Returns the current state of the permission.
     *
     * @return the state: "granted", "denied", or "prompt"
     */
    public String getState() {
        return state;
    }

    /**
     * Returns true if the permission is granted.
     *
     * @return true if state is "granted"
     */
    public boolean isGranted() {
        // The constant is the receiver, so a null state returns false instead of throwing. A state
        // other than the three known ones makes all three checks false.
        return PermissionsApi.STATE_GRANTED.equals(state);
    }

    /**
     * Returns true if the permission is denied.
     *
     * @return true if state is "denied"
     */
    public boolean isDenied() {
        return PermissionsApi.STATE_DENIED.equals(state);
    }

    /**
     * Returns true if the user will be prompted when requesting the permission.
     *
     * @return true if state is "prompt"
     */
    public boolean isPrompt() {
        return PermissionsApi.STATE_PROMPT.equals(state);
    }

    /**
     * Passing this as a PermissionStatusEvent selects the matching onEvent on the listener.
     */
    @Override
    public void dispatchTo(PermissionsListener listener) {
        listener.onEvent(this);
    }

    @Override
    public String toString() {
        return String.format("PermissionStatusEvent[permissionName=%s, state=%s]",
            permissionName, state);
    }
}
