package com.bellatia.html.js.permissions;

import com.bellatia.html.Element;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.js.JavaScriptApi;

/**
 * Permissions API client-side JavaScript execution interface.
 * <p>
 * The Permissions API allows querying the current state of permissions
 * without triggering a permission prompt. This is useful for checking
 * whether geolocation, notifications, camera, or other permissions are
 * granted, denied, or if the user will be prompted.
 * <p>
 * This class provides static methods that generate JavaScript code to be
 * executed on the client browser. The results are returned asynchronously
 * via a {@link PermissionStatusEvent} dispatched to the specified element's
 * {@link PermissionsListener}.
 * <p>
 * Example usage:
 * <pre>
 * PermissionsApi.queryGeolocation(myElement);
 * // Listen for PermissionStatusEvent on myElement
 *
 * // Or query any permission by name
 * PermissionsApi.query(myElement, "camera");
 * </pre>
 *
 * @see PermissionsListener
 * @see PermissionStatusEvent
 */
public class PermissionsApi extends JavaScriptApi {

    /** Permission name for geolocation access */
    public static final String GEOLOCATION = "geolocation";

    /** Permission name for notification display */
    public static final String NOTIFICATIONS = "notifications";

    /** Permission name for camera access */
    public static final String CAMERA = "camera";

    /** Permission name for microphone access */
    public static final String MICROPHONE = "microphone";

    /** Permission name for persistent storage */
    public static final String PERSISTENT_STORAGE = "persistent-storage";

    /** Permission name for push notifications */
    public static final String PUSH = "push";

    /** Permission name for screen wake lock */
    public static final String SCREEN_WAKE_LOCK = "screen-wake-lock";

    /** Permission state: already granted */
    public static final String STATE_GRANTED = "granted";
    /** Permission state: already denied */
    public static final String STATE_DENIED = "denied";
    /** Permission state: user will be prompted */
    public static final String STATE_PROMPT = "prompt";

    /**
     * Queries the current state of a permission on the default page.
     * <p>
     * The result is dispatched as a {@link PermissionStatusEvent} to the
     * specified element's {@link PermissionsListener}.
     *
     * @param element the element whose PermissionsListener will receive the result
     * @param permissionName the permission to query (e.g., "geolocation", "notifications")
     */
    public static void query(Element element, String permissionName) {
        // Delegates with the page from getPage(), so the script and the result path match the
        // overload that takes a page.
        query(getPage(), element, permissionName);
    }

    /**
     * Queries the current state of a permission.
     * <p>
     * The result is dispatched as a {@link PermissionStatusEvent} to the
     * specified element's {@link PermissionsListener}.
     *
     * @param page the HTML page to execute the query on
     * @param element the element whose PermissionsListener will receive the result
     * @param permissionName the permission to query (e.g., "geolocation", "notifications")
     */
    public static void query(HtmlPage page, Element element, String permissionName) {
        // The element id comes first and the permission name second. The id is what ties the later
        // result to this element. Element "e1" with "camera" gives bellatia.permissions.query('e1',
        // 'camera');.
        String script = String.format(
            "bellatia.permissions.query('%s', '%s');",
            element.getId(),
            permissionName
        );
        // This returns before any state is known. The state arrives later as a
        // PermissionStatusEvent.
        executeJs(page, script);
    }

    /**
     * Queries the geolocation permission state on the default page.
     * <p>
     * Convenience method for querying the {@link #GEOLOCATION} permission.
     *
     * @param element the element whose PermissionsListener will receive the result
     */
    public static void queryGeolocation(Element element) {
        // Each named shortcut only fixes the permission name. Otherwise it behaves exactly like
        // query.
        query(element, GEOLOCATION);
    }

    /**
     * Queries the geolocation permission state.
     * <p>
     * Convenience method for querying the {@link #GEOLOCATION} permission.
     *
     * @param page the HTML page to execute the query on
     * @param element the element whose PermissionsListener will receive the result
     */
    public static void queryGeolocation(HtmlPage page, Element element) {
        query(page, element, GEOLOCATION);
    }

    /**
     * Queries the notification permission state on the default page.
     * <p>
     * Convenience method for querying the {@link #NOTIFICATIONS} permission.
     *
     * @param element the element whose PermissionsListener will receive the result
     */
    public static void queryNotifications(Element element) {
        query(element, NOTIFICATIONS);
    }

    /**
     * Queries the notification permission state.
     * <p>
     * Convenience method for querying the {@link #NOTIFICATIONS} permission.
     *
     * @param page the HTML page to execute the query on
     * @param element the element whose PermissionsListener will receive the result
     */
    public static void queryNotifications(HtmlPage page, Element element) {
        query(page, element, NOTIFICATIONS);
    }

    /**
     * Queries the camera permission state on the default page.
     * <p>
     * Convenience method for querying the {@link #CAMERA} permission.
     *
     * @param element the element whose PermissionsListener will receive the result
     */
    public static void queryCamera(Element element) {
        query(element, CAMERA);
    }

    /**
     * Queries the camera permission state.
     * <p>
     * Convenience method for querying the {@link #CAMERA} permission.
     *
     * @param page the HTML page to execute the query on
     * @param element the element whose PermissionsListener will receive the result
     */
    public static void queryCamera(HtmlPage page, Element element) {
        query(page, element, CAMERA);
    }

    /**
     * Queries the microphone permission state on the default page.
     * <p>
     * Convenience method for querying the {@link #MICROPHONE} permission.
     *
     * @param element the element whose PermissionsListener will receive the result
     */
    public static void queryMicrophone(Element element) {
        query(element, MICROPHONE);
    }

    /**
     * Queries the microphone permission state.
     * <p>
     * Convenience method for querying the {@link #MICROPHONE} permission.
     *
     * @param page the HTML page to execute the query on
     * @param element the element whose PermissionsListener will receive the result
     */
    public static void queryMicrophone(HtmlPage page, Element element) {
        query(page, element, MICROPHONE);
    }

    /**
     * Queries multiple permissions at once on the default page.
     * <p>
     * Each permission generates a separate {@link PermissionStatusEvent}.
     *
     * @param element the element whose PermissionsListener will receive the results
     * @param permissionNames the permissions to query
     */
    public static void queryAll(Element element, String... permissionNames) {
        // The page is resolved once, so every name in the list is sent to the same page.
        queryAll(getPage(), element, permissionNames);
    }

    /**
     * Queries multiple permissions at once.
     * <p>
     * Each permission generates a separate {@link PermissionStatusEvent}.
     *
     * @param page the HTML page to execute the query on
     * @param element the element whose PermissionsListener will receive the results
     * @param permissionNames the permissions to query
     */
    public static void queryAll(HtmlPage page, Element element, String... permissionNames) {
        // Each name gets its own script and its own event, sent in argument order. An empty list
        // sends nothing and no event follows. A repeated name is queried twice and yields two
        // events. A null array throws NullPointerException.
        for (String name : permissionNames) {
            query(page, element, name);
        }
    }
}
