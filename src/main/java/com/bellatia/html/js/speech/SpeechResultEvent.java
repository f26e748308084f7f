package com.bellatia.html.js.speech;

import com.bellatia.messaging.events.client.ClientEvent;

/**
 * Event fired when speech recognition produces a result.
 */
public class SpeechResultEvent extends ClientEvent<SpeechListener> {

    private final String transcript;
    /**
     * Stored as given; nothing here keeps it within 0 to 1.
     */
    private final float confidence;
    private final boolean isFinal;

    /**
     * Constructs a new SpeechResultEvent.
     *
     * @param transcript the recognized text
     * @param confidence confidence score (0 to 1)
     * @param isFinal true if this is a final result, false if interim
     */
    public SpeechResultEvent(String transcript, float confidence, boolean isFinal) {
        this.transcript = transcript;
        this.confidence = confidence;
        this.isFinal = isFinal;
    }

    /**
     * Returns the recognized text.
     *
     * @return the transcript
     */
    public String getTranscript() {
        return transcript;
    }

    /**
     * Returns the confidence score.
     *
     * @return confidence between 0 and 1
     */
    public float getConfidence() {
        return confidence;
    }

    /**
     * Returns whether this is a final result.
     *
     * @return true if final, false if interim
     */
    public boolean isFinal() {
        return isFinal;
    }

    /**
     * Returns whether this is an interim (non-final) result.
     *
     * @return true if interim
     */
    public boolean isInterim() {
        // Always the negation of isFinal, so exactly one of the two is true.
        return !isFinal;
    }

    /**
     * Selects the SpeechResultEvent overload of onEvent.
     */
    @Override
    public void dispatchTo(SpeechListener listener) {
        listener.onEvent(this);
    }

    @Override
    public String toString() {
        // Confidence is shown with two decimals, so 0.876 prints as 0.88.
        return String.format("SpeechResultEvent[transcript=%s, confidence=%.2f, isFinal=%s]",
            transcript, confidence, isFinal);
    }
}
