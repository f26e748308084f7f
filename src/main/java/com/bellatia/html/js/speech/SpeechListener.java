package com.bellatia.html.js.speech;

import com.bellatia.messaging.events.client.ClientEventListener;

/**
 * Listener interface for Speech Recognition events.
 */
public interface SpeechListener extends ClientEventListener {

    /**
     * Called when speech recognition produces a result.
     *
     * @param event the speech result event
     */
    void onEvent(SpeechResultEvent event);

    /**
     * Called when speech recognition encounters an error.
     *
     * @param event the speech error event
     */
    void onEvent(SpeechErrorEvent event);
}
