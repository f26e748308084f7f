package com.bellatia.html.js.wakelock;

import com.bellatia.html.Element;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.js.JavaScriptApi;

/**
 * Server-side API for the Screen Wake Lock API.
 * Prevents the screen from dimming or locking.
 *
 * <p>Usage:
 * <pre>
 * // Acquire wake lock (screen stays on)
 * WakeLockApi.request(someElement);
 *
 * // Handle the response
 * someElement.registerListener(this, WakeLockEvent.class);
 *
 * {@literal @}Override
 * public void onEvent(WakeLockEvent event) {
 *     if (event.isAcquired()) {
 *         // Wake lock acquired - screen will stay on
 *     } else {
 *         // Wake lock was released
 *     }
 * }
 *
 * // Release wake lock
 * WakeLockApi.release(someElement);
 * </pre>
 */
public class WakeLockApi extends JavaScriptApi {

    /**
     * Requests a screen wake lock.
     * This prevents the screen from dimming or locking.
     * Uses the current page context.
     *
     * <p>The result will be sent to the specified element via a WakeLockEvent.
     *
     * @param element the element to receive the wake lock response
     */
    public static void request(Element element) {
        // Delegates to the overload that takes a page, using the current page context.
        request(getPage(), element);
    }

    /**
     * Requests a screen wake lock.
     *
     * @param page the HTML page
     * @param element the element to receive the wake lock response
     */
    public static void request(HtmlPage page, Element element) {
        // Only the element's id is sent. The WakeLockEvent carrying the outcome of the request is
        // delivered to that element.
        String script = String.format("bellatia.wakelock.request('%s');", element.getId());
        executeJs(page, script);
    }

    /**
     * Releases a previously acquired wake lock.
     * Uses the current page context.
     *
     * <p>The result will be sent to the specified element via a WakeLockEvent.
     *
     * @param element the element to receive the release confirmation
     */
    public static void release(Element element) {
        release(getPage(), element);
    }

    /**
     * Releases a previously acquired wake lock.
     *
     * @param page the HTML page
     * @param element the element to receive the release confirmation
     */
    public static void release(HtmlPage page, Element element) {
        // Unlike the visibility API's stopListening, release passes an element id, so the release
        // confirmation reaches that element.
        String script = String.format("bellatia.wakelock.release('%s');", element.getId());
        executeJs(page, script);
    }

    /**
     * Checks if the Screen Wake Lock API is supported and logs the result.
     * Uses the current page context.
     */
    public static void checkSupport() {
        checkSupport(getPage());
    }

    /**
     * Checks if the Screen Wake Lock API is supported and logs the result.
     *
     * @param page the HTML page
     */
    public static void checkSupport(HtmlPage page) {
        // The result is only written to the browser console. Nothing is returned to the server.
        executeJs(page, "console.log('Screen Wake Lock API supported: ' + bellatia.wakelock.isSupported());");
    }
}
