package com.bellatia.html.js.speech;

import com.bellatia.messaging.events.client.ClientEvent;

/**
 * Event fired when speech recognition encounters an error.
 */
public class SpeechErrorEvent extends ClientEvent<SpeechListener> {

    /**
     * Stored as given; neither field is checked against the known error types.
     */
    private final String message;
    private final String errorType;

    /**
     * Constructs a new SpeechErrorEvent.
     *
     * @param message the error message
     * @param errorType the error type
     */
    public SpeechErrorEvent(String message, String errorType) {
        this.message = message;
        this.errorType = errorType;
    }

    /**
     * Returns the error message.
     *
     * @return the error message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Returns the error type.
     *
     * @return the error type (e.g., "no-speech", "aborted", "audio-capture", "not-allowed")
     */
    public String getErrorType() {
        return errorType;
    }

    /**
     * Returns true if no speech was detected.
     *
     * @return true if this was a no-speech error
     */
    public boolean isNoSpeech() {
        // An exact, case-sensitive match. A null or different type returns false.
        return "no-speech".equals(errorType);
    }

    /**
     * Returns true if permission was denied.
     *
     * @return true if this was a permission error
     */
    public boolean isPermissionDenied() {
        // Only "not-allowed" counts. Other types, including "audio-capture", return false.
        return "not-allowed".equals(errorType);
    }

    /**
     * Selects the SpeechErrorEvent overload of onEvent.
     */
    @Override
    public void dispatchTo(SpeechListener listener) {
        listener.onEvent(this);
    }

    @Override
    public String toString() {
        return String.format("SpeechErrorEvent[message=%s, errorType=%s]",
            message, errorType);
    }
}
