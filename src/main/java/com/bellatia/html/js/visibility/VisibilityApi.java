package com.bellatia.html.js.visibility;

import com.bellatia.html.Element;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.js.JavaScriptApi;

/**
 * Server-side API for the Page Visibility API.
 * Monitors when the page becomes visible or hidden.
 *
 * <p>Usage:
 * <pre>
 * // Start listening for visibility changes
 * VisibilityApi.startListening(someElement);
 *
 * // Handle the event
 * someElement.registerListener(this, VisibilityChangeEvent.class);
 *
 * {@literal @}Override
 * public void onEvent(VisibilityChangeEvent event) {
 *     if (event.isVisible()) {
 *         // Page is visible - resume animations, refresh data
 *     } else {
 *         // Page is hidden - pause animations, save state
 *     }
 * }
 *
 * // Stop listening
 * VisibilityApi.stopListening();
 * </pre>
 */
public class VisibilityApi extends JavaScriptApi {

    /**
     * Starts listening for visibility changes.
     * When the page becomes visible or hidden, a VisibilityChangeEvent
     * will be sent to the specified element.
     * Uses the current page context.
     *
     * @param element the element to receive visibility change events
     */
    public static void startListening(Element element) {
        // Delegates to the overload that takes a page, using the current page context.
        startListening(getPage(), element);
    }

    /**
     * Starts listening for visibility changes.
     *
     * @param page the HTML page
     * @param element the element to receive visibility change events
     */
    public static void startListening(HtmlPage page, Element element) {
        // Only the element's id is sent to the client. VisibilityChangeEvent is delivered to the
        // element registered under that id.
        String script = String.format("bellatia.visibility.startListening('%s');", element.getId());
        executeJs(page, script);
    }

    /**
     * Stops listening for visibility changes.
     * Uses the current page context.
     */
    public static void stopListening() {
        stopListening(getPage());
    }

    /**
     * Stops listening for visibility changes.
     *
     * @param page the HTML page
     */
    public static void stopListening(HtmlPage page) {
        // The script takes no element id, so it is not tied to the element passed to
        // startListening.
        executeJs(page, "bellatia.visibility.stopListening();");
    }
}
