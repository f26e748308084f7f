package com.bellatia.html.js.clipboard;

import com.bellatia.messaging.events.client.ClientEvent;

/**
 * Event fired when a clipboard operation fails.
 */
public class ClipboardErrorEvent extends ClientEvent<ClipboardListener> {

    private final String message;
    private final String operation;

    /**
     * Creates a clipboard error event.
     *
     * @param message the error message
     * @param operation the operation that failed (read/write)
     */
    public ClipboardErrorEvent(String message, String operation) {
        this.message = message;
        this.operation = operation;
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
     * Gets the operation that failed.
     *
     * @return operation name (read/write)
     */
    public String getOperation() {
        return operation;
    }

    /**
     * Checks if this was a read error.
     *
     * @return true if read operation failed
     */
    public boolean isReadError() {
        // Exact, case-sensitive match. A null operation or any value other than "read" gives
        // false, so both isReadError and isWriteError can be false for one event.
        return "read".equals(operation);
    }

    /**
     * Checks if this was a write error.
     *
     * @return true if write operation failed
     */
    public boolean isWriteError() {
        return "write".equals(operation);
    }

    /** {@inheritDoc} */
    @Override
    public void dispatchTo(ClipboardListener listener) {
        // Overload resolution picks onEvent(ClipboardErrorEvent) from the static type of this, so
        // listeners get the error callback without a type check.
        listener.onEvent(this);
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return String.format("ClipboardErrorEvent[operation=%s, message=%s]", operation, message);
    }
}
