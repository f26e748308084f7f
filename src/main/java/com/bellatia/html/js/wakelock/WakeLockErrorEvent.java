package com.bellatia.html.js.wakelock;

import com.bellatia.messaging.events.client.ClientEvent;

/**
 * Represents a failed wake lock request.
 */
public class WakeLockErrorEvent extends ClientEvent<WakeLockListener> {

    private final String message;
    private final String errorType;

    public WakeLockErrorEvent(String message, String errorType) {
        this.message = message;
        this.errorType = errorType;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Get the error type (e.g., "NotAllowedError").
     */
    public String getErrorType() {
        return errorType;
    }

    @Override
    public void dispatchTo(WakeLockListener listener) {
        // Calling onEvent with this selects the WakeLockErrorEvent overload at compile time.
        listener.onEvent(this);
    }

    @Override
    public String toString() {
        return String.format("WakeLockErrorEvent[message=%s, errorType=%s]", message, errorType);
    }
}
