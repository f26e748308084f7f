package com.bellatia.html.js.share;

import com.bellatia.html.Element;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.js.JavaScriptApi;

/**
 * Web Share API client-side JavaScript execution interface.
 * <p>
 * This class provides static methods that generate JavaScript code to be
 * executed on the client browser. The result is returned asynchronously
 * via a {@link ShareSuccessEvent} or {@link ShareErrorEvent} dispatched
 * to the specified element's {@link ShareListener}.
 * <p>
 * Example usage:
 * <pre>
 * ShareApi.shareUrl(myElement, "Check out this link!", "https://example.com");
 * // Listen for ShareSuccessEvent or ShareErrorEvent on myElement
 * </pre>
 *
 * @see ShareListener
 * @see ShareSuccessEvent
 * @see ShareErrorEvent
 */
public class ShareApi extends JavaScriptApi {

    /**
     * Shares content to other installed applications on the default page.
     * <p>
     * The result is dispatched as either a {@link ShareSuccessEvent} or
     * {@link ShareErrorEvent} to the specified element's {@link ShareListener}.
     *
     * @param element the element whose ShareListener will receive the result
     * @param text optional text to share (can be null)
     * @param title optional title for the share (can be null)
     * @param url optional URL to share (can be null)
     */
    public static void share(Element element, String text, String title, String url) {
        share(getPage(), element, text, title, url);
    }

    /**
     * Shares content to other installed applications.
     * <p>
     * The result is dispatched as either a {@link ShareSuccessEvent} or
     * {@link ShareErrorEvent} to the specified element's {@link ShareListener}.
     *
     * @param page the HTML page to execute the share on
     * @param element the element whose ShareListener will receive the result
     * @param text optional text to share (can be null)
     * @param title optional title for the share (can be null)
     * @param url optional URL to share (can be null)
     */
    public static void share(HtmlPage page, Element element, String text, String title, String url) {
        StringBuilder script = new StringBuilder();
        // The data object lists only the non-null fields. Text "hi" with url "u" gives
        // bellatia.share.share('id', {text: 'hi', url: 'u'});. With all three null the object is
        // empty, {}.
        script.append("bellatia.share.share('")
              .append(element.getId())
              .append("', {");

        // Cleared once a field has been written, so each later field is preceded by ", " and the
        // list never starts with a comma.
        boolean first = true;
        if (text != null) {
            // An empty string is not null, so it is still sent as an empty field.
            script.append("text: '").append(escapeJsString(text)).append("'");
            first = false;
        }
        if (title != null) {
            if (!first) script.append(", ");
            script.append("title: '").append(escapeJsString(title)).append("'");
            first = false;
        }
        // This is the last field, so the flag need not be cleared after it.
        if (url != null) {
            if (!first) script.append(", ");
            script.append("url: '").append(escapeJsString(url)).append("'");
        }

        script.append("});");
        executeJs(page, script.toString());
    }

    /**
     * Shares text content on the default page.
     * <p>
     * Convenience method for sharing text only.
     *
     * @param element the element whose ShareListener will receive the result
     * @param text the text to share
     */
    public static void shareText(Element element, String text) {
        share(element, text, null, null);
    }

    /**
     * Shares text content.
     * <p>
     * Convenience method for sharing text only.
     *
     * @param page the HTML page to execute the share on
     * @param element the element whose ShareListener will receive the result
     * @param text the text to share
     */
    public static void shareText(HtmlPage page, Element element, String text) {
        share(page, element, text, null, null);
    }

    /**
     * Shares a URL on the default page.
     * <p>
     * Convenience method for sharing a URL only.
     *
     * @param element the element whose ShareListener will receive the result
     * @param url the URL to share
     */
    public static void shareUrl(Element element, String url) {
        share(element, null, null, url);
    }

    /**
     * Shares a URL.
     * <p>
     * Convenience method for sharing a URL only.
     *
     * @param page the HTML page to execute the share on
     * @param element the element whose ShareListener will receive the result
     * @param url the URL to share
     */
    public static void shareUrl(HtmlPage page, Element element, String url) {
        share(page, element, null, null, url);
    }

    /**
     * Shares a URL with a title on the default page.
     * <p>
     * Convenience method for sharing a URL with a title.
     *
     * @param element the element whose ShareListener will receive the result
     * @param title the title for the share
     * @param url the URL to share
     */
    public static void shareUrl(Element element, String title, String url) {
        // This differs from shareUrl(element, url) only by arity. In this form the first string is
        // the title.
        share(element, null, title, url);
    }

    /**
     * Shares a URL with a title.
     * <p>
     * Convenience method for sharing a URL with a title.
     *
     * @param page the HTML page to execute the share on
     * @param element the element whose ShareListener will receive the result
     * @param title the title for the share
     * @param url the URL to share
     */
    public static void shareUrl(HtmlPage page, Element element, String title, String url) {
        share(page, element, null, title, url);
    }

    /**
     * Checks if the Web Share API is supported on the default page.
     * <p>
     * Results are logged to the browser console.
     */
    public static void checkSupport() {
        checkSupport(getPage());
    }

    /**
     * Checks if the Web Share API is supported.
     * <p>
     * Results are logged to the browser console.
     *
     * @param page the HTML page to check on
     */
    public static void checkSupport(HtmlPage page) {
        // The support flag is only written to the browser console. No event reaches a listener and
        // nothing comes back to the server.
        String script = "console.log('Web Share API supported: ' + bellatia.share.isSupported());";
        executeJs(page, script);
    }

    /**
     * Backslashes are doubled first. Doing it later would also double the backslashes added before
     * quotes. For example, it's becomes it\'s, and a line break becomes \n. A null input yields an
     * empty string.
     */
    private static String escapeJsString(String str) {
        if (str == null) return "";
        return str.replace("\\", "\\\\")
                  .replace("'", "\\'")
                  .replace("\n", "\\n")
                  .replace("\r", "\\r");
    }
}
