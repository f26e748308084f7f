package com.bellatia.html.js.fullscreen;

import com.bellatia.html.Element;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.js.JavaScriptApi;

/**
 * Wrapper API for the Fullscreen API.
 *
 * <p>The Fullscreen API allows presenting content in fullscreen mode.
 * Requires user interaction (click, touch) per browser security rules.</p>
 *
 * <p>Fullscreen API info:</p>
 * <ul>
 *   <li><a href="https://developer.mozilla.org/en-US/docs/Web/API/Fullscreen_API">Fullscreen API - MDN</a></li>
 *   <li><a href="https://fullscreen.spec.whatwg.org/">Fullscreen Standard</a></li>
 * </ul>
 *
 * <p>Example usage:</p>
 * <pre>
 * // Request fullscreen on an element
 * FullscreenApi.requestFullscreen(videoElement);
 *
 * // Exit fullscreen
 * FullscreenApi.exitFullscreen();
 *
 * // Toggle fullscreen
 * FullscreenApi.toggleFullscreen(element);
 *
 * // Request document fullscreen
 * FullscreenApi.requestDocumentFullscreen(videoElement);
 * </pre>
 *
 * @see FullscreenChangeEvent
 * @see FullscreenErrorEvent
 */
public class FullscreenApi extends JavaScriptApi {

    /**
     * Requests fullscreen for an element using the current page context.
     *
     * <p>The element must be visible and attached to the document.
     * Requires user interaction (e.g., click) to be called.</p>
     *
     * @param element the element to display in fullscreen
     */
    public static void requestFullscreen(Element element) {
        // Same script as the two-argument form. Only the page comes from getPage().
        requestFullscreen(getPage(), element);
    }

    /**
     * Requests fullscreen for an element.
     *
     * @param page the HTML page for JavaScript execution
     * @param element the element to display in fullscreen
     */
    public static void requestFullscreen(HtmlPage page, Element element) {
        // The element reaches the client only as its id, quoted as a JavaScript string. A null id
        // formats as the literal text null.
        String script = String.format(
            "bellatia.fullscreen.requestFullscreen('%s');",
            element.getId()
        );
        executeJs(page, script);
    }

    /**
     * Requests fullscreen for the entire document using the current page context.
     *
     * @param element the element that triggered the request
     */
    public static void requestDocumentFullscreen(Element element) {
        requestDocumentFullscreen(getPage(), element);
    }

    /**
     * Requests fullscreen for the entire document.
     *
     * @param page the HTML page for JavaScript execution
     * @param element the element to use as activation reference
     */
    public static void requestDocumentFullscreen(HtmlPage page, Element element) {
        // Same shape as requestFullscreen, but calls the client-side requestDocumentFullscreen
        // with the element's id.
        String script = String.format(
            "bellatia.fullscreen.requestDocumentFullscreen('%s');",
            element.getId()
        );
        executeJs(page, script);
    }

    /**
     * Exits fullscreen mode using the current page context.
     */
    public static void exitFullscreen() {
        exitFullscreen(getPage());
    }

    /**
     * Exits fullscreen mode.
     *
     * @param page the HTML page for JavaScript execution
     */
    public static void exitFullscreen(HtmlPage page) {
        // A fixed call with no element id, so no element needs to be passed.
        executeJs(page, "bellatia.fullscreen.exitFullscreen();");
    }

    /**
     * Toggles fullscreen using the current page context.
     *
     * @param element the element to toggle fullscreen
     */
    public static void toggleFullscreen(Element element) {
        toggleFullscreen(getPage(), element);
    }

    /**
     * Toggles fullscreen for an element.
     *
     * <p>Enters fullscreen if not fullscreen, exits if already fullscreen.</p>
     *
     * @param page the HTML page for JavaScript execution
     * @param element the element to toggle fullscreen
     */
    public static void toggleFullscreen(HtmlPage page, Element element) {
        // No fullscreen state is kept on the server. The one toggle call leaves the enter-or-exit
        // choice to the browser side.
        String script = String.format(
            "bellatia.fullscreen.toggleFullscreen('%s');",
            element.getId()
        );
        // Nothing is returned. The outcome is reported only through FullscreenChangeEvent or
        // FullscreenErrorEvent.
        executeJs(page, script);
    }
}
