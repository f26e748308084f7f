package com.bellatia.html.js.mediadevices;

import com.bellatia.messaging.events.client.ClientEvent;

/**
 * Represents an error from media devices access.
 */
public class MediaDevicesErrorEvent extends ClientEvent<MediaDevicesListener> {

    private final String message;
    private final String errorType;

    public MediaDevicesErrorEvent(String message, String errorType) {
        this.message = message;
        this.errorType = errorType;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Get the error type (e.g., "NotAllowedError", "NotFoundError").
     */
    public String getErrorType() {
        return errorType;
    }

    /**
     * Check if this was a permission denied error.
     */
    public boolean isPermissionDenied() {
        // Both checks compare case-sensitively with the exact DOMException names; a null errorType
        // makes both return false.
        return "NotAllowedError".equals(errorType);
    }

    /**
     * Check if no devices were found.
     */
    public boolean isNotFound() {
        return "NotFoundError".equals(errorType);
    }

    @Override
    public void dispatchTo(MediaDevicesListener handler) {
        // Calling onEvent with this selects the MediaDevicesErrorEvent overload at compile time.
        handler.onEvent(this);
    }

    @Override
    public String toString() {
        return String.format("MediaDevicesErrorEvent[message=%s, errorType=%s]", message, errorType);
    }
}
