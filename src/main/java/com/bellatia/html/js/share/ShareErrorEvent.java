package com.bellatia.html.js.share;

import com.bellatia.messaging.events.client.ClientEvent;

/**
 * Event fired when a share operation fails or is cancelled.
 * <p>
 * Contains information about the error. The event is dispatched to
 * {@link ShareListener}.
 * <p>
 * Common error types:
 * <ul>
 * <li>{@code AbortError} - User cancelled the share dialog</li>
 * <li>{@code NotAllowedError} - Share not allowed (e.g., no user activation)</li>
 * <li>{@code DataError} - Shared data not supported</li>
 * </ul>
 */
public class ShareErrorEvent extends ClientEvent<ShareListener> {

    /**
     * Either field may be null; both are stored as given.
     */
    private final String message;
    private final String errorType;

    /**
     * Constructs a new ShareErrorEvent.
     *
     * @param message the error message
     * @param errorType the error type/name
     */
    public ShareErrorEvent(String message, String errorType) {
        this.message = message;
        this.errorType = errorType;
    }

    /**
     * Returns the error message.
     *
     * @return the error message, or null if not provided
     */
    public String getMessage() {
        return message;
    }

    /**
     * Returns the error type.
     *
     * @return the error type (e.g., "AbortError", "NotAllowedError"), or null if not provided
     */
    public String getErrorType() {
        return errorType;
    }

    /**
     * Returns true if the user cancelled the share dialog.
     *
     * @return true if this was a cancellation (AbortError)
     */
    public boolean isCancelled() {
        // An exact, case-sensitive match on "AbortError". A null type returns false, and other
        // errors such as NotAllowedError are not counted as cancellation.
        return "AbortError".equals(errorType);
    }

    /**
     * Selects the ShareErrorEvent overload of onEvent on the listener.
     */
    @Override
    public void dispatchTo(ShareListener listener) {
        listener.onEvent(this);
    }

    @Override
    public String toString() {
        return String.format("ShareErrorEvent[message=%s, errorType=%s]",
            message, errorType);
    }
}
