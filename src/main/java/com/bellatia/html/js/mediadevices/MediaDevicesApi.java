package com.bellatia.html.js.mediadevices;

import com.bellatia.html.Element;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.js.JavaScriptApi;

/**
 * JavaScript API for accessing media devices (cameras, microphones).
 */
public class MediaDevicesApi extends JavaScriptApi {

    /**
     * Enumerate all media devices (cameras, microphones, etc.) on the current page.
     *
     * @param element The element to attach the listener to
     */
    public static void enumerateDevices(Element element) {
        enumerateDevices(getPage(), element);
    }

    /**
     * Enumerate all media devices on the page.
     *
     * @param page The HTML page
     * @param element The element to attach the listener to
     */
    public static void enumerateDevices(HtmlPage page, Element element) {
        // The element id is sent so the client script knows which element the listener is attached
        // to.
        String script = String.format("bellatia.mediadevices.enumerateDevices('%s');",
                element.getId());
        executeJs(page, script);
    }

    /**
     * Request access to media devices. This will prompt the user for permission.
     *
     * @param element The element to attach the listener to
     * @param audio Whether to request audio access
     * @param video Whether to request video access
     */
    public static void getUserMedia(Element element, boolean audio, boolean video) {
        // Overloads without a page delegate with the page from getPage(); the HtmlPage overloads
        // let callers name the page explicitly.
        getUserMedia(getPage(), element, audio, video);
    }

    /**
     * Request access to media devices on the page.
     *
     * @param page The HTML page
     * @param element The element to attach the listener to
     * @param audio Whether to request audio access
     * @param video Whether to request video access
     */
    public static void getUserMedia(HtmlPage page, Element element,
            boolean audio, boolean video) {
        // %b writes the flags as the literals true or false, e.g. getUserMedia(el, false, true)
        // produces bellatia.mediadevices.getUserMedia('id', false, true);
        String script = String.format("bellatia.mediadevices.getUserMedia('%s', %b, %b);",
                element.getId(), audio, video);
        executeJs(page, script);
    }

    /**
     * Request camera access only.
     *
     * @param element The element to attach the listener to
     */
    public static void requestCameraAccess(Element element) {
        // The request wrappers differ only in the (audio, video) pair: camera (false, true),
        // microphone (true, false), full (true, true).
        getUserMedia(element, false, true);
    }

    /**
     * Request camera access only on the page.
     *
     * @param page The HTML page
     * @param element The element to attach the listener to
     */
    public static void requestCameraAccess(HtmlPage page, Element element) {
        getUserMedia(page, element, false, true);
    }

    /**
     * Request microphone access only.
     *
     * @param element The element to attach the listener to
     */
    public static void requestMicrophoneAccess(Element element) {
        getUserMedia(element, true, false);
    }

    /**
     * Request microphone access only on the page.
     *
     * @param page The HTML page
     * @param element The element to attach the listener to
     */
    public static void requestMicrophoneAccess(HtmlPage page, Element element) {
        getUserMedia(page, element, true, false);
    }

    /**
     * Request both camera and microphone access.
     *
     * @param element The element to attach the listener to
     */
    public static void requestFullAccess(Element element) {
        getUserMedia(element, true, true);
    }

    /**
     * Request both camera and microphone access on the page.
     *
     * @param page The HTML page
     * @param element The element to attach the listener to
     */
    public static void requestFullAccess(HtmlPage page, Element element) {
        getUserMedia(page, element, true, true);
    }
}
