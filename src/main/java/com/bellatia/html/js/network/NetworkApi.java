package com.bellatia.html.js.network;

import com.bellatia.html.Element;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.js.JavaScriptApi;

/**
 * JavaScript API for detecting network connectivity status.
 */
public class NetworkApi extends JavaScriptApi {

    /**
     * Start listening for online/offline events on the current page.
     *
     * @param element The element to attach the listener to
     */
    public static void startListening(Element element) {
        // Overloads without a page delegate with the page from getPage().
        startListening(getPage(), element);
    }

    /**
     * Start listening for online/offline events on the page.
     *
     * @param page The HTML page
     * @param element The element to attach the listener to
     */
    public static void startListening(HtmlPage page, Element element) {
        // The element id tells the client script which element the listener is attached to.
        String script = String.format("bellatia.network.startListening('%s');",
                element.getId());
        executeJs(page, script);
    }

    /**
     * Stop listening for online/offline events on the current page.
     */
    public static void stopListening() {
        stopListening(getPage());
    }

    /**
     * Stop listening for online/offline events on the page.
     *
     * @param page The HTML page
     */
    public static void stopListening(HtmlPage page) {
        // No element id is sent, so this call is the same whichever element was passed to
        // startListening.
        String script = "bellatia.network.stopListening();";
        executeJs(page, script);
    }

    /**
     * Check the current online/offline status.
     *
     * @param element The element to attach the listener to
     */
    public static void checkStatus(Element element) {
        checkStatus(getPage(), element);
    }

    /**
     * Check the current online/offline status.
     *
     * @param page The HTML page
     * @param element The element to attach the listener to
     */
    public static void checkStatus(HtmlPage page, Element element) {
        // This asks once for the current status instead of subscribing to online/offline changes.
        String script = String.format("bellatia.network.checkStatus('%s');",
                element.getId());
        executeJs(page, script);
    }
}
