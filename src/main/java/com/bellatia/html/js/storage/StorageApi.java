package com.bellatia.html.js.storage;

import com.bellatia.html.Element;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.js.JavaScriptApi;

/**
 * Web Storage API client-side JavaScript execution interface.
 * <p>
 * The Web Storage API provides localStorage and sessionStorage for storing
 * key-value pairs in the browser. This is useful for persisting application
 * state, user preferences, and session data.
 * <p>
 * This class provides static methods that generate JavaScript code to be
 * executed on the client browser. For operations that return data (getItem),
 * the result is returned asynchronously via a {@link StorageEvent} dispatched
 * to the specified element's {@link StorageListener}.
 * <p>
 * Example usage:
 * <pre>
 * // Store a value
 * StorageApi.setLocalItem("username", "john");
 *
 * // Retrieve a value
 * StorageApi.getLocalItem("username", myElement);
 * // Listen for StorageEvent on myElement to receive the value
 *
 * // Remove a value
 * StorageApi.removeLocalItem("username");
 *
 * // Clear all storage
 * StorageApi.clearLocalStorage();
 * </pre>
 *
 * @see StorageListener
 * @see StorageEvent
 */
public class StorageApi extends JavaScriptApi {

    // ==================== localStorage Operations ====================

    /**
     * Stores a value in localStorage on the default page.
     * <p>
     * The value will persist until explicitly removed or the browser storage is cleared.
     *
     * @param key the key to store the value under
     * @param value the value to store
     */
    public static void setLocalItem(String key, String value) {
        // Every overload without a page resolves the page through getPage() at call time.
        setLocalItem(getPage(), key, value);
    }

    /**
     * Stores a value in localStorage.
     * <p>
     * The value will persist until explicitly removed or the browser storage is cleared.
     *
     * @param page the HTML page to execute the operation on
     * @param key the key to store the value under
     * @param value the value to store
     */
    public static void setLocalItem(HtmlPage page, String key, String value) {
        // Key and value are both escaped. A null key or value is sent as '', so the client
        // receives an empty string rather than null. Key "name" with value "O'Neil" gives
        // bellatia.storage.setLocalItem('name', 'O\'Neil');.
        String script = String.format(
            "bellatia.storage.setLocalItem('%s', '%s');",
            escapeJsString(key),
            escapeJsString(value)
        );
        executeJs(page, script);
    }

    /**
     * Retrieves a value from localStorage on the default page.
     * <p>
     * The result is dispatched as a {@link StorageEvent} to the specified element's
     * {@link StorageListener}.
     *
     * @param key the key to retrieve
     * @param element the element whose StorageListener will receive the result
     */
    public static void getLocalItem(String key, Element element) {
        getLocalItem(getPage(), key, element);
    }

    /**
     * Retrieves a value from localStorage.
     * <p>
     * The result is dispatched as a {@link StorageEvent} to the specified element's
     * {@link StorageListener}.
     *
     * @param page the HTML page to execute the operation on
     * @param key the key to retrieve
     * @param element the element whose StorageListener will receive the result
     */
    public static void getLocalItem(HtmlPage page, String key, Element element) {
        // Here the key comes first and the element id second, the reverse of the permissions
        // query. The id ties the returned StorageEvent to this element.
        String script = String.format(
            "bellatia.storage.getLocalItem('%s', '%s');",
            escapeJsString(key),
            element.getId()
        );
        // This returns before the value is known. The value arrives later as a StorageEvent.
        executeJs(page, script);
    }

    /**
     * Removes a value from localStorage on the default page.
     *
     * @param key the key to remove
     */
    public static void removeLocalItem(String key) {
        removeLocalItem(getPage(), key);
    }

    /**
     * Removes a value from localStorage.
     *
     * @param page the HTML page to execute the operation on
     * @param key the key to remove
     */
    public static void removeLocalItem(HtmlPage page, String key) {
        // No element is passed, so no StorageEvent follows a removal.
        String script = String.format(
            "bellatia.storage.removeLocalItem('%s');",
            escapeJsString(key)
        );
        executeJs(page, script);
    }

    /**
     * Clears all items from localStorage on the default page.
     * <p>
     * This removes all stored key-value pairs from localStorage.
     */
    public static void clearLocalStorage() {
        // Clears the whole store, not only keys written through this class. No event follows.
        clearLocalStorage(getPage());
    }

    /**
     * Clears all items from localStorage.
     * <p>
     * This removes all stored key-value pairs from localStorage.
     *
     * @param page the HTML page to execute the operation on
     */
    public static void clearLocalStorage(HtmlPage page) {
        executeJs(page, "bellatia.storage.clearLocalStorage();");
    }

    // ==================== sessionStorage Operations ====================

    /**
     * Stores a value in sessionStorage on the default page.
     * <p>
     * The value will only persist for the duration of the browser tab/window session.
     *
     * @param key the key to store the value under
     * @param value the value to store
     */
    public static void setSessionItem(String key, String value) {
        setSessionItem(getPage(), key, value);
    }

    /**
     * Stores a value in sessionStorage.
     * <p>
     * The value will only persist for the duration of the browser tab/window session.
     *
     * @param page the HTML page to execute the operation on
     * @param key the key to store the value under
     * @param value the value to store
     */
    public static void setSessionItem(HtmlPage page, String key, String value) {
        // Same script shape as setLocalItem. Only the client function name selects sessionStorage
        // instead of localStorage.
        String script = String.format(
            "bellatia.storage.setSessionItem('%s', '%s');",
            escapeJsString(key),
            escapeJsString(value)
        );
        executeJs(page, script);
    }

    /**
     * Retrieves a value from sessionStorage on the default page.
     * <p>
     * The result is dispatched as a {@link StorageEvent} to the specified element's
     * {@link StorageListener}.
     *
     * @param key the key to retrieve
     * @param element the element whose StorageListener will receive the result
     */
    public static void getSessionItem(String key, Element element) {
        getSessionItem(getPage(), key, element);
    }

    /**
     * Retrieves a value from sessionStorage.
     * <p>
     * The result is dispatched as a {@link StorageEvent} to the specified element's
     * {@link StorageListener}.
     *
     * @param page the HTML page to execute the operation on
     * @param key the key to retrieve
     * @param element the element whose StorageListener will receive the result
     */
    public static void getSessionItem(HtmlPage page, String key, Element element) {
        // Same argument order as getLocalItem: the key first, then the element id.
        String script = String.format(
            "bellatia.storage.getSessionItem('%s', '%s');",
            escapeJsString(key),
            element.getId()
        );
        executeJs(page, script);
    }

    /**
     * Removes a value from sessionStorage on the default page.
     *
     * @param key the key to remove
     */
    public static void removeSessionItem(String key) {
        removeSessionItem(getPage(), key);
    }

    /**
     * Removes a value from sessionStorage.
     *
     * @param page the HTML page to execute the operation on
     * @param key the key to remove
     */
    public static void removeSessionItem(HtmlPage page, String key) {
        String script = String.format(
            "bellatia.storage.removeSessionItem('%s');",
            escapeJsString(key)
        );
        executeJs(page, script);
    }

    /**
     * Clears all items from sessionStorage on the default page.
     * <p>
     * This removes all stored key-value pairs from sessionStorage.
     */
    public static void clearSessionStorage() {
        clearSessionStorage(getPage());
    }

    /**
     * Clears all items from sessionStorage.
     * <p>
     * This removes all stored key-value pairs from sessionStorage.
     *
     * @param page the HTML page to execute the operation on
     */
    public static void clearSessionStorage(HtmlPage page) {
        executeJs(page, "bellatia.storage.clearSessionStorage();");
    }

    /**
     * Escapes a string for use in JavaScript single-quoted strings.
     *
     * @param str the string to escape
     * @return the escaped string
     */
    private static String escapeJsString(String str) {
        // Backslashes are doubled first, so the backslashes added before quotes and control
        // characters are not doubled again. For example, a\b becomes a\\b and a tab becomes \t. A
        // null input yields an empty string.
        if (str == null) return "";
        return str.replace("\\", "\\\\")
                  .replace("'", "\\'")
                  .replace("\n", "\\n")
                  .replace("\r", "\\r")
                  .replace("\t", "\\t");
    }
}
