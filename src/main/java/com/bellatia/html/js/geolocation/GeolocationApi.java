package com.bellatia.html.js.geolocation;

import com.bellatia.html.Element;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.js.JavaScriptApi;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Wrapper API for the Geolocation API.
 *
 * <p>The Geolocation API allows accessing location information.
 * Requires user permission and usually HTTPS.</p>
 *
 * <p>Geolocation API info:</p>
 * <ul>
 *   <li><a href="https://developer.mozilla.org/en-US/docs/Web/API/Geolocation_API">Geolocation API - MDN</a></li>
 *   <li><a href="https://w3c.github.io/geolocation-api/">Geolocation Standard</a></li>
 * </ul>
 *
 * <p>Example usage:</p>
 * <pre>
 * // Get current position once
 * GeolocationApi.getCurrentPosition(myView);
 *
 * // Watch position changes
 * String watchId = GeolocationApi.watchPosition(myView);
 *
 * // Stop watching
 * GeolocationApi.clearWatch(watchId);
 *
 * // With options
 * GeolocationApi.getCurrentPosition(myView, GeolocationOptions.highAccuracy());
 * </pre>
 *
 * @see GeolocationEvent
 * @see GeolocationErrorEvent
 */
public class GeolocationApi extends JavaScriptApi {

    private static final AtomicLong LAST_WATCH_ID = new AtomicLong();

    /**
     * Gets the current position using the current page context.
     *
     * @param element the element that will receive the position event
     */
    public static void getCurrentPosition(Element element) {
        // Null options turn into an empty "{}" literal in the three-argument overload.
        getCurrentPosition(getPage(), element, null);
    }

    /**
     * Gets the current position with options using the current page context.
     *
     * @param element the element that will receive the position event
     * @param options position options (high accuracy, timeout, etc.)
     */
    public static void getCurrentPosition(Element element, GeolocationOptions options) {
        getCurrentPosition(getPage(), element, options);
    }

    /**
     * Gets the current position.
     *
     * <p>This is a one-time request. For continuous updates, use watchPosition.</p>
     *
     * @param page the HTML page for JavaScript execution
     * @param element the element that will receive the position event
     */
    public static void getCurrentPosition(HtmlPage page, Element element) {
        getCurrentPosition(page, element, null);
    }

    /**
     * Gets the current position with options.
     *
     * @param page the HTML page for JavaScript execution
     * @param element the element that will receive the position event
     * @param options position options (high accuracy, timeout, etc.)
     */
    public static void getCurrentPosition(HtmlPage page, Element element, GeolocationOptions options) {
        String elementId = element.getId();
        // Null options become "{}". The client call then always gets two arguments, and the
        // Geolocation defaults apply.
        String optionsJs = options != null ? options.toJavaScript() : "{}";
        String script = String.format(
            "bellatia.geolocation.getCurrentPosition('%s', %s);",
            elementId,
            optionsJs
        );
        executeJs(page, script);
    }

    /**
     * Starts watching position changes using the current page context.
     *
     * @param element the element that will receive the position events
     * @return a watch ID that can be used to stop watching
     */
    public static String watchPosition(Element element) {
        return watchPosition(getPage(), element, null);
    }

    /**
     * Starts watching position changes with options.
     *
     * @param element the element that will receive the position events
     * @param options position options (high accuracy, timeout, etc.)
     * @return a watch ID that can be used to stop watching
     */
    public static String watchPosition(Element element, GeolocationOptions options) {
        return watchPosition(getPage(), element, options);
    }

    /**
     * Starts watching position changes.
     *
     * @param page the HTML page for JavaScript execution
     * @param element the element that will receive the position events
     * @return a watch ID that can be used to stop watching
     */
    public static String watchPosition(HtmlPage page, Element element) {
        return watchPosition(page, element, null);
    }

    /**
     * Starts watching position changes.
     *
     * @param page the HTML page for JavaScript execution
     * @param element the element that will receive the position events
     * @param options position options (high accuracy, timeout, etc.)
     * @return a watch ID that can be used to stop watching
     */
    public static String watchPosition(HtmlPage page, Element element, GeolocationOptions options) {
        String elementId = element.getId();
        // The id is made on the server from the current time in milliseconds, raised past the last
        // id handed out so each id is unique. For example, a time of 12345 gives "geo_12345".
        String watchId = "geo_" + LAST_WATCH_ID.updateAndGet(last -> Math.max(System.currentTimeMillis(), last + 1));
        String optionsJs = options != null ? options.toJavaScript() : "{}";
        // The order is element id, watch id, options. The first two are quoted strings, and the
        // options literal is inlined unquoted.
        String script = String.format(
            "bellatia.geolocation.watchPosition('%s', '%s', %s);",
            elementId,
            watchId,
            optionsJs
        );
        executeJs(page, script);
        // Returned unconditionally. It does not confirm that the browser began watching. A failure
        // shows up only as a GeolocationErrorEvent.
        return watchId;
    }

    /**
     * Stops watching position changes using the current page context.
     *
     * @param watchId the watch ID returned by watchPosition
     */
    public static void clearWatch(String watchId) {
        clearWatch(getPage(), watchId);
    }

    /**
     * Stops watching position changes.
     *
     * @param page the HTML page for JavaScript execution
     * @param watchId the watch ID returned by watchPosition
     */
    public static void clearWatch(HtmlPage page, String watchId) {
        // Pass the exact string from watchPosition. It is sent quoted, as given.
        String script = String.format(
            "bellatia.geolocation.clearWatch('%s');",
            watchId
        );
        executeJs(page, script);
    }

    /**
     * Checks if geolocation is supported using the current page context.
     */
    public static void checkSupported() {
        checkSupported(getPage());
    }

    /**
     * Checks if geolocation is supported and logs the result to the browser console.
     *
     * @param page the HTML page for JavaScript execution
     */
    public static void checkSupported(HtmlPage page) {
        // The result only goes to the browser console and nothing comes back to the server. Use
        // isSupportedJs to embed the test in another script.
        String script = "console.log('Geolocation supported: ' + ('geolocation' in navigator));";
        executeJs(page, script);
    }

    /**
     * Gets JavaScript code to check if geolocation is supported.
     *
     * <p>The expression evaluates to true or false based on navigator.geolocation availability.</p>
     *
     * @return JavaScript expression
     */
    public static String isSupportedJs() {
        // A bare expression with no trailing semicolon, so it can sit inside a condition or a
        // larger script.
        return "'geolocation' in navigator";
    }
}
