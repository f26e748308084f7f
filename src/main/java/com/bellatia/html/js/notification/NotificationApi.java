package com.bellatia.html.js.notification;

import com.bellatia.html.Element;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.js.JavaScriptApi;

/**
 * JavaScript API for showing browser notifications.
 *
 * <p>Example usage:</p>
 * <pre>
 * NotificationApi.show(myButton, "Hello!", "This is a notification.");
 *
 * // With options:
 * NotificationOptions opts = new NotificationOptions()
 *     .setIcon("/images/icon.png")
 *     .setTag("my-tag");
 * NotificationApi.show(myButton, "Title", opts);
 * </pre>
 */
public class NotificationApi extends JavaScriptApi {

    /**
     * Show a notification on the current page.
     *
     * @param element The element to attach listeners to
     * @param title The notification title
     */
    public static void show(Element element, String title) {
        // With no body and no options, the script receives {} as the options object.
        show(getPage(), element, title, null, null);
    }

    /**
     * Show a notification with body text on the current page.
     *
     * @param element The element to attach listeners to
     * @param title The notification title
     * @param body The notification body text
     */
    public static void show(Element element, String title, String body) {
        show(getPage(), element, title, body, null);
    }

    /**
     * Show a notification with options on the current page.
     *
     * @param element The element to attach listeners to
     * @param title The notification title
     * @param options Notification options (icon, tag, etc.)
     */
    public static void show(Element element, String title, NotificationOptions options) {
        show(getPage(), element, title, null, options);
    }

    /**
     * Show a notification on the page.
     *
     * @param page The HTML page
     * @param element The element to attach listeners to
     * @param title The notification title
     * @param body The notification body text (can be null)
     * @param options Notification options (can be null)
     */
    public static void show(HtmlPage page, Element element, String title, String body,
            NotificationOptions options) {
        // The title is always escaped, and a null title becomes an empty string. The body is
        // escaped only when present, so a null body adds no body key at all.
        String elementId = element.getId();
        String escapedTitle = escapeJsString(title);
        String escapedBody = body != null ? escapeJsString(body) : null;

        String optionsJs = "{}";
        if (options != null) {
            optionsJs = options.toJavaScript();
        }
        // The body is not a NotificationOptions field, so it is merged into the options literal
        // here.
        if (escapedBody != null) {
            // Insert body into options
            if (options == null || "{}".equals(optionsJs)) {
                // Empty or absent options become a body-only object, e.g. {body:'Hi'}.
                optionsJs = String.format("{body:'%s'}", escapedBody);
            } else {
                // Drops the closing brace and appends the body key. For example, {tag:'a'} with
                // body Hi becomes {tag:'a',body:'Hi'}. This depends on toJavaScript always ending
                // with }.
                optionsJs = optionsJs.substring(0, optionsJs.length() - 1)
                    + String.format(",body:'%s'}", escapedBody);
            }
        }

        // The id and title go inside single quotes, and the options are inserted unquoted as an
        // object literal.
        String script = String.format("bellatia.notification.show('%s', '%s', %s);",
                elementId, escapedTitle, optionsJs);
        executeJs(page, script);
    }

    /**
     * Request notification permission.
     *
     * @param element The element to attach the listener to
     */
    public static void requestPermission(Element element) {
        requestPermission(getPage(), element);
    }

    /**
     * Request notification permission on the page.
     *
     * @param page The HTML page
     * @param element The element to attach the listener to
     */
    public static void requestPermission(HtmlPage page, Element element) {
        String script = String.format("bellatia.notification.requestPermission('%s');",
                element.getId());
        executeJs(page, script);
    }

    /**
     * Close all open notifications.
     */
    public static void closeAll() {
        closeAll(getPage());
    }

    /**
     * Close all open notifications on the page.
     *
     * @param page The HTML page
     */
    public static void closeAll(HtmlPage page) {
        String script = "bellatia.notification.closeAll();";
        executeJs(page, script);
    }

    private static String escapeJsString(String str) {
        if (str == null) {
            return "";
        }
        // Backslashes are doubled first so the backslashes added for quotes and control characters
        // are not doubled again; e.g. it's becomes it\'s.
        return str.replace("\\", "\\\\")
                  .replace("'", "\\'")
                  .replace("\n", "\\n")
                  .replace("\r", "\\r")
                  .replace("\t", "\\t");
    }
}
