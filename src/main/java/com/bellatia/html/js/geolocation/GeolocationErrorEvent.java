package com.bellatia.html.js.geolocation;

import com.bellatia.messaging.events.client.ClientEvent;

/**
 * Event fired when geolocation fails.
 */
public class GeolocationErrorEvent extends ClientEvent<GeolocationListener> {

    /** Permission denied error code */
    public static final int PERMISSION_DENIED = 1;

    /** Position unavailable error code */
    public static final int POSITION_UNAVAILABLE = 2;

    /** Timeout error code */
    public static final int TIMEOUT = 3;

    /**
     * The constants 1, 2 and 3 match the error codes of the Geolocation standard. Any other value
     * is kept as given.
     */
    private final int code;
    private final String message;
    private final String watchId;

    /**
     * Creates a geolocation error event.
     *
     * @param code the error code (1=denied, 2=unavailable, 3=timeout)
     * @param message the error message
     */
    public GeolocationErrorEvent(int code, String message) {
        this.code = code;
        this.message = message;
        // A null watchId marks a getCurrentPosition error. isWatchError relies on this.
        this.watchId = null;
    }

    /**
     * Creates a geolocation error event for a watch error.
     *
     * @param code the error code
     * @param message the error message
     * @param watchId the watch ID that encountered the error
     */
    public GeolocationErrorEvent(int code, String message, String watchId) {
        this.code = code;
        this.message = message;
        // Passing a null watchId gives the same event as the two-argument constructor.
        this.watchId = watchId;
    }

    /**
     * Gets the error code.
     *
     * @return the error code (1=denied, 2=unavailable, 3=timeout)
     */
    public int getCode() {
        return code;
    }

    /**
     * Gets the error message.
     *
     * @return the error message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Gets the watch ID if this was a watchPosition error.
     *
     * @return the watch ID, or null if this was a getCurrentPosition error
     */
    public String getWatchId() {
        return watchId;
    }

    /**
     * Checks if permission was denied.
     *
     * @return true if permission denied
     */
    public boolean isPermissionDenied() {
        return code == PERMISSION_DENIED;
    }

    /**
     * Checks if position was unavailable.
     *
     * @return true if position unavailable
     */
    public boolean isPositionUnavailable() {
        return code == POSITION_UNAVAILABLE;
    }

    /**
     * Checks if the request timed out.
     *
     * @return true if timed out
     */
    public boolean isTimeout() {
        return code == TIMEOUT;
    }

    /**
     * Checks if this was a watch error.
     *
     * @return true if this was a watchPosition error
     */
    public boolean isWatchError() {
        return watchId != null;
    }

    /**
     * Gets a human-readable error description.
     *
     * @return error description
     */
    public String getCodeDescription() {
        // Codes outside 1 to 3 fall through to "Unknown Error" rather than throwing.
        switch (code) {
            case PERMISSION_DENIED:
                return "Permission Denied";
            case POSITION_UNAVAILABLE:
                return "Position Unavailable";
            case TIMEOUT:
                return "Timeout";
            default:
                return "Unknown Error";
        }
    }

    /** {@inheritDoc} */
    @Override
    public void dispatchTo(GeolocationListener listener) {
        listener.onEvent(this);
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // The code appears both as a number and as its description, e.g. "code=3 (Timeout)". The
        // watchId is not included.
        return String.format("GeolocationErrorEvent[code=%d (%s), message=%s]",
                code, getCodeDescription(), message);
    }
}
