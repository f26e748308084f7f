package com.bellatia.html.js.speech;

import com.bellatia.html.Element;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.js.JavaScriptApi;

/**
 * Web Speech API client-side JavaScript execution interface.
 * <p>
 * This class provides static methods for both text-to-speech and
 * speech recognition features.
 * <p>
 * Example usage:
 * <pre>
 * // Text to speech
 * SpeechApi.speak("Hello, world!");
 * SpeechApi.speak("Bonjour!", "fr-FR", 1.0f, 1.2f);
 *
 * // Speech recognition
 * SpeechApi.startRecognition(myElement);
 * // Listen for SpeechResultEvent on myElement
 * </pre>
 *
 * @see SpeechListener
 * @see SpeechResultEvent
 */
public class SpeechApi extends JavaScriptApi {

    // ==================== Text-to-Speech Methods ====================

    /**
     * Speaks text using default voice on the default page.
     *
     * @param text the text to speak
     */
    public static void speak(String text) {
        speak(getPage(), text);
    }

    /**
     * Speaks text using default voice.
     *
     * @param page the HTML page
     * @param text the text to speak
     */
    public static void speak(HtmlPage page, String text) {
        // A null text is sent as an empty string ''.
        String script = String.format("bellatia.speech.speak('%s');", escapeJsString(text));
        executeJs(page, script);
    }

    /**
     * Speaks text with specified voice parameters on the default page.
     *
     * @param text the text to speak
     * @param lang language code (e.g., "en-US"), or null for default
     * @param rate speech rate (0.1 to 10, default 1)
     * @param pitch speech pitch (0 to 2, default 1)
     */
    public static void speak(String text, String lang, float rate, float pitch) {
        speak(getPage(), text, lang, rate, pitch);
    }

    /**
     * Speaks text with specified voice parameters.
     *
     * @param page the HTML page
     * @param text the text to speak
     * @param lang language code (e.g., "en-US"), or null for default
     * @param rate speech rate (0.1 to 10, default 1)
     * @param pitch speech pitch (0 to 2, default 1)
     */
    public static void speak(HtmlPage page, String text, String lang, float rate, float pitch) {
        // lang is written with a trailing ", " because rate always follows. "Hi", "en-US", 1.0f,
        // 1.2f gives bellatia.speech.speak('Hi', {lang: 'en-US', rate: 1.0, pitch: 1.2});.
        StringBuilder script = new StringBuilder();
        script.append("bellatia.speech.speak('")
              .append(escapeJsString(text))
              .append("', {");

        if (lang != null) {
            script.append("lang: '").append(escapeJsString(lang)).append("', ");
        }
        // Rate and pitch are written in Float's text form and are not clamped here. A value
        // outside the documented ranges is passed on unchanged.
        script.append("rate: ").append(rate).append(", ");
        script.append("pitch: ").append(pitch);

        script.append("});");
        executeJs(page, script.toString());
    }

    /**
     * Cancels all pending speech on the default page.
     */
    public static void cancelSpeech() {
        cancelSpeech(getPage());
    }

    /**
     * Cancels all pending speech.
     *
     * @param page the HTML page
     */
    public static void cancelSpeech(HtmlPage page) {
        // The cancel, pause and resume calls take no element and send no event back.
        executeJs(page, "bellatia.speech.cancel();");
    }

    /**
     * Pauses current speech on the default page.
     */
    public static void pauseSpeech() {
        pauseSpeech(getPage());
    }

    /**
     * Pauses current speech.
     *
     * @param page the HTML page
     */
    public static void pauseSpeech(HtmlPage page) {
        executeJs(page, "bellatia.speech.pause();");
    }

    /**
     * Resumes paused speech on the default page.
     */
    public static void resumeSpeech() {
        resumeSpeech(getPage());
    }

    /**
     * Resumes paused speech.
     *
     * @param page the HTML page
     */
    public static void resumeSpeech(HtmlPage page) {
        executeJs(page, "bellatia.speech.resume();");
    }

    // ==================== Speech Recognition Methods ====================

    /**
     * Starts speech recognition on the default page.
     * <p>
     * Results are dispatched as events to the specified element's SpeechListener.
     *
     * @param element the element whose SpeechListener will receive results
     */
    public static void startRecognition(Element element) {
        // No language, and one-shot recognition.
        startRecognition(getPage(), element, null, false);
    }

    /**
     * Starts speech recognition with a specific language on the default page.
     *
     * @param element the element whose SpeechListener will receive results
     * @param lang language code (e.g., "en-US")
     */
    public static void startRecognition(Element element, String lang) {
        startRecognition(getPage(), element, lang, false);
    }

    /**
     * Starts speech recognition with options on the default page.
     *
     * @param element the element whose SpeechListener will receive results
     * @param lang language code (e.g., "en-US"), or null for default
     * @param continuous true for continuous recognition, false for one-shot
     */
    public static void startRecognition(Element element, String lang, boolean continuous) {
        startRecognition(getPage(), element, lang, continuous);
    }

    /**
     * Starts speech recognition with options.
     *
     * @param page the HTML page
     * @param element the element whose SpeechListener will receive results
     * @param lang language code (e.g., "en-US"), or null for default
     * @param continuous true for continuous recognition, false for one-shot
     */
    public static void startRecognition(HtmlPage page, Element element, String lang, boolean continuous) {
        StringBuilder script = new StringBuilder();
        // The element id ties recognition results and errors back to this element's
        // SpeechListener.
        script.append("bellatia.speech.startRecognition('")
              .append(element.getId())
              .append("', {");

        // The trailing ", " is always followed by continuous. A null lang leaves only {continuous:
        // false}.
        if (lang != null) {
            script.append("lang: '").append(escapeJsString(lang)).append("', ");
        }
        script.append("continuous: ").append(continuous);

        script.append("});");
        executeJs(page, script.toString());
    }

    /**
     * Stops speech recognition on the default page.
     */
    public static void stopRecognition() {
        stopRecognition(getPage());
    }

    /**
     * Stops speech recognition.
     *
     * @param page the HTML page
     */
    public static void stopRecognition(HtmlPage page) {
        executeJs(page, "bellatia.speech.stopRecognition();");
    }

    /**
     * Backslashes are doubled first, so the backslashes added before quotes are not doubled again.
     * A null input becomes an empty string.
     */
    private static String escapeJsString(String str) {
        if (str == null) return "";
        return str.replace("\\", "\\\\")
                  .replace("'", "\\'")
                  .replace("\n", "\\n")
                  .replace("\r", "\\r");
    }
}
