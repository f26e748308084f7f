package com.bellatia.html.js.vibration;

import com.bellatia.html.HtmlPage;
import com.bellatia.html.js.JavaScriptApi;

/**
 * Server-side API for the Vibration API.
 * Provides haptic feedback on mobile devices.
 *
 * <p>Usage:
 * <pre>
 * // Simple vibration
 * VibrationApi.vibrate(200);  // Vibrate for 200ms
 *
 * // Pattern: vibrate, pause, vibrate, pause, ...
 * VibrationApi.vibrate(100, 50, 100, 50, 100);  // Buzz buzz buzz
 *
 * // Stop vibration
 * VibrationApi.cancel();
 *
 * // Predefined patterns
 * VibrationApi.tap();  // Short tap feedback
 * </pre>
 */
public class VibrationApi extends JavaScriptApi {

    /**
     * Vibrates the device for the specified duration.
     * Uses the current page context.
     *
     * @param durationMs duration in milliseconds
     */
    public static void vibrate(int durationMs) {
        // Delegates to the overload that takes a page, using the current page context from
        // getPage().
        vibrate(getPage(), durationMs);
    }

    /**
     * Vibrates the device for the specified duration.
     *
     * @param page the HTML page
     * @param durationMs duration in milliseconds
     */
    public static void vibrate(HtmlPage page, int durationMs) {
        // The duration is written into the script as a plain integer. For example, 200 gives
        // "bellatia.vibration.vibrate(200);". The value is not range-checked here.
        String script = String.format("bellatia.vibration.vibrate(%d);", durationMs);
        executeJs(page, script);
    }

    /**
     * Vibrates the device with a pattern.
     * Pattern alternates between vibration and pause.
     * Uses the current page context.
     *
     * @param pattern array of durations in milliseconds (vibrate, pause, vibrate, pause, ...)
     */
    public static void vibrate(int... pattern) {
        vibrate(getPage(), pattern);
    }

    /**
     * Vibrates the device with a pattern.
     *
     * @param page the HTML page
     * @param pattern array of durations in milliseconds (vibrate, pause, vibrate, pause, ...)
     */
    public static void vibrate(HtmlPage page, int... pattern) {
        // Builds a JavaScript array literal from the pattern. For example, {100, 50, 100} becomes
        // "[100, 50, 100]", and an empty pattern becomes "[]".
        var sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < pattern.length; i++) {
            // The separator goes before every element except the first, so there is no trailing
            // comma.
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(pattern[i]);
        }
        sb.append("]");

        String script = String.format("bellatia.vibration.vibrate(%s);", sb.toString());
        executeJs(page, script);
    }

    /**
     * Cancels any ongoing vibration.
     * Uses the current page context.
     */
    public static void cancel() {
        cancel(getPage());
    }

    /**
     * Cancels any ongoing vibration.
     *
     * @param page the HTML page
     */
    public static void cancel(HtmlPage page) {
        executeJs(page, "bellatia.vibration.cancel();");
    }

    // Predefined haptic patterns

    /**
     * Short tap feedback (10ms).
     * Uses the current page context.
     */
    public static void tap() {
        // A single int argument resolves to vibrate(int), not the varargs overload, because Java
        // prefers an exact match.
        vibrate(10);
    }

    /**
     * Short tap feedback (10ms).
     *
     * @param page the HTML page
     */
    public static void tap(HtmlPage page) {
        vibrate(page, 10);
    }

    /**
     * Double tap feedback pattern.
     * Uses the current page context.
     */
    public static void doubleTap() {
        // Two 10ms buzzes with a 50ms pause between them, 70ms in total.
        vibrate(10, 50, 10);
    }

    /**
     * Double tap feedback pattern.
     *
     * @param page the HTML page
     */
    public static void doubleTap(HtmlPage page) {
        vibrate(page, 10, 50, 10);
    }

    /**
     * Success feedback pattern.
     * Uses the current page context.
     */
    public static void success() {
        // Two 50ms buzzes with a 100ms pause between them, 200ms in total.
        vibrate(50, 100, 50);
    }

    /**
     * Success feedback pattern.
     *
     * @param page the HTML page
     */
    public static void success(HtmlPage page) {
        vibrate(page, 50, 100, 50);
    }

    /**
     * Error feedback pattern.
     * Uses the current page context.
     */
    public static void error() {
        // Three 100ms buzzes separated by 50ms pauses, 400ms in total.
        vibrate(100, 50, 100, 50, 100);
    }

    /**
     * Error feedback pattern.
     *
     * @param page the HTML page
     */
    public static void error(HtmlPage page) {
        vibrate(page, 100, 50, 100, 50, 100);
    }

    /**
     * Warning feedback (single longer buzz).
     * Uses the current page context.
     */
    public static void warning() {
        vibrate(200);
    }

    /**
     * Warning feedback (single longer buzz).
     *
     * @param page the HTML page
     */
    public static void warning(HtmlPage page) {
        vibrate(page, 200);
    }

    /**
     * Checks if the Vibration API is supported and logs the result.
     * Uses the current page context.
     */
    public static void checkSupport() {
        checkSupport(getPage());
    }

    /**
     * Checks if the Vibration API is supported and logs the result.
     *
     * @param page the HTML page
     */
    public static void checkSupport(HtmlPage page) {
        // The result is only written to the browser console. Nothing is returned to the server.
        executeJs(page, "console.log('Vibration API supported: ' + bellatia.vibration.isSupported());");
    }
}
