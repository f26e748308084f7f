package com.bellatia.html.js;

import com.bellatia.ClientProfile;
import com.bellatia.Size;
import com.bellatia.html.elements.consts.Orientation;

/**
 * Provides access to screen and window dimension properties from the client.
 * <p>
 * These properties are useful for responsive design decisions on the server side.
 * <p>
 * Screen properties:
 * <ul>
 * <li>{@link #getScreenWidth()} - Logical screen width in CSS pixels</li>
 * <li>{@link #getScreenHeight()} - Logical screen height in CSS pixels</li>
 * <li>{@link #getPhysicalScreenWidth()} - Physical screen width in device pixels</li>
 * <li>{@link #getPhysicalScreenHeight()} - Physical screen height in device pixels</li>
 * <li>{@link #getPixelRatio()} - Device pixel ratio (1.0 standard, 2.0 retina)</li>
 * <li>{@link #getOrientation()} - Screen orientation (LANDSCAPE/PORTRAIT)</li>
 * <li>{@link #getUtcOffset()} - Timezone offset from UTC in minutes</li>
 * <li>{@link #getIpAddress()} - Client's IP address</li>
 * <li>{@link #getLastScreenSize()} - Previous screen size before last resize</li>
 * </ul>
 * <p>
 * Window properties (from browser):
 * <ul>
 * <li>{@link #getWindowWidth()} - Browser window width in CSS pixels</li>
 * <li>{@link #getWindowHeight()} - Browser window height in CSS pixels</li>
 * <li>{@link #getPhysicalWindowWidth()} - Browser window width in device pixels</li>
 * <li>{@link #getPhysicalWindowHeight()} - Browser window height in device pixels</li>
 * <li>{@link #getWindowOrientation()} - Window orientation (LANDSCAPE/PORTRAIT)</li>
 * <li>{@link #getLastWindowSize()} - Previous window size before last resize</li>
 * </ul>
 * <p>
 * Device detection (based on logical browser window width):
 * <ul>
 * <li>{@link #isMobile()} - Window width ≤767px</li>
 * <li>{@link #isTablet()} - Window width 768-1024px</li>
 * <li>{@link #isDesktop()} - Window width >1024px</li>
 * </ul>
 * <p>
 * Other methods:
 * <ul>
 * <li>{@link #getUserAgent()} - Browser user agent string</li>
 * <li>{@link #userAgentContains(String)} - Check if user agent contains string</li>
 * </ul>
 * <p>
 * Example usage:
 * <pre>
 * if (ScreenApi.isMobile())
 * {
 *     setupMobileLayout();
 * }
 * 
 * Orientation current = ScreenApi.getOrientation();
 * if (current == Orientation.PORTRAIT)
 * {
 *     showRotatePrompt();
 * }
 * </pre>
 */
public class ScreenApi extends JavaScriptApi
{
    /**
     * Default commonly-used breakpoint for mobile viewports in pixels.
     * <p>
     * Windows with logical width ≤ this value are treated as mobile by {@link #isMobile()}.
     */
    public static final int MOBILE_BREAKPOINT = 767;

    /**
     * Default commonly-used breakpoint for tablet viewports in pixels.
     * <p>
     * Windows between MOBILE_BREAKPOINT and this value are treated as
     * tablets by {@link #isTablet()}.
     */
    public static final int TABLET_BREAKPOINT = 1024;

    /**
     * Helper method to retrieve the client profile from the current session.
     *
     * @return the {@link ClientProfile} from the current session
     */
    private static ClientProfile getProfile()
    {
        // The profile is looked up on every call and nothing is cached, so each getter reflects
        // the profile held at call time.
        return ClientProfile.get();
    }

    /**
     * Gets the screen width in CSS pixels.
     * <p>
     * This is the logical screen dimension accounting for device pixel ratio.
     * For actual pixels, multiply by {@link #getPixelRatio()}.
     *
     * @return screen width in CSS pixels
     */
    public static int getScreenWidth()
    {
        // Logical value: at a pixel ratio of 2.0, a logical width of 1920 corresponds to 3840
        // device pixels.
        return getProfile().getLogicalScreenWidth();
    }

    /**
     * Gets the screen height in CSS pixels.
     * <p>
     * This is the logical screen dimension accounting for device pixel ratio.
     * For actual pixels, multiply by {@link #getPixelRatio()}.
     *
     * @return screen height in CSS pixels
     */
    public static int getScreenHeight()
    {
        return getProfile().getLogicalScreenHeight();
    }

    /**
     * Gets the screen size in CSS pixels as a Size object.
     * <p>
     * This is a convenience method that combines {@link #getScreenWidth()}
     * and {@link #getScreenHeight()} into a single object.
     *
     * @return screen size in CSS pixels
     */
    public static Size getScreenSize()
    {
        // Delegates to the profile's own Size; this is not built from the two getters above.
        return getProfile().getScreenSize();
    }

    /**
     * Gets the physical screen width in device pixels.
     * <p>
     * This is the actual screen resolution. On high-DPI displays (like Retina),
     * this will be larger than {@link #getScreenWidth()} by the pixel ratio factor.
     * <p>
     * Example: On a 2x Retina display, if logical is 1920, physical might be 3840.
     *
     * @return physical screen width in device pixels
     */
    public static int getPhysicalScreenWidth()
    {
        // Device pixels, in contrast to the CSS-pixel getScreenWidth.
        return getProfile().getPhysicalScreenWidth();
    }

    /**
     * Gets the physical screen height in device pixels.
     * <p>
     * This is the actual screen resolution. On high-DPI displays (like Retina),
     * this will be larger than {@link #getScreenHeight()} by the pixel ratio factor.
     * <p>
     * Example: On a 2x Retina display, if logical is 1080, physical might be 2160.
     *
     * @return physical screen height in device pixels
     */
    public static int getPhysicalScreenHeight()
    {
        return getProfile().getPhysicalScreenHeight();
    }

    /**
     * Gets the browser window width in CSS pixels.
     *
     * @return window width in CSS pixels
     */
    public static int getWindowWidth()
    {
        // This logical window width, not the screen width, is what isMobile, isTablet and
        // isDesktop compare against.
        return getProfile().getLogicalWindowWidth();
    }

    /**
     * Gets the browser window height in CSS pixels.
     *
     * @return window height in CSS pixels
     */
    public static int getWindowHeight()
    {
        return getProfile().getLogicalWindowHeight();
    }

    /**
     * Gets the browser window size in CSS pixels as a Size object.
     * <p>
     * This is a convenience method that combines {@link #getWindowWidth()}
     * and {@link #getWindowHeight()} into a single object.
     *
     * @return window size in CSS pixels
     */
    public static Size getWindowSize()
    {
        // Delegates to the profile's own Size; this is not built from the two window getters.
        return getProfile().getWindowSize();
    }

    /**
     * Gets the physical browser window width in device pixels.
     * <p>
     * On high-DPI displays, this will be larger than {@link #getWindowWidth()}
     * by the pixel ratio factor.
     *
     * @return physical window width in device pixels
     */
    public static int getPhysicalWindowWidth()
    {
        return getProfile().getPhysicalWindowWidth();
    }

    /**
     * Gets the physical browser window height in device pixels.
     * <p>
     * On high-DPI displays, this will be larger than {@link #getWindowHeight()}
     * by the pixel ratio factor.
     *
     * @return physical window height in device pixels
     */
    public static int getPhysicalWindowHeight()
    {
        return getProfile().getPhysicalWindowHeight();
    }

    /**
     * Gets the device pixel ratio.
     * <p>
     * The ratio between physical pixels and CSS pixels:
     * <ul>
     * <li>1.0 = standard resolution display</li>
     * <li>2.0 = high-DPI "retina" display (2x)</li>
     * <li>3.0 = very high-DPI display (3x)</li>
     * </ul>
     * <p>
     * Physical dimensions are calculated as: logical × pixelRatio
     *
     * @return pixel ratio
     */
    public static float getPixelRatio()
    {
        // Returned as float, so isHighDpi compares against a float literal.
        return getProfile().getPixelRatio();
    }

    /**
     * Checks if the display is high-DPI (retina or better).
     * <p>
     * A display is considered high-DPI if {@link #getPixelRatio()} is >= 1.5.
     *
     * @return true if display is high-DPI, false otherwise
     */
    public static boolean isHighDpi()
    {
        // The threshold is inclusive: a ratio of 1.5 is high-DPI, while 1.25 is not.
        return getPixelRatio() >= 1.5f;
    }

    /**
     * Gets the screen orientation.
     *
     * @return the screen orientation (LANDSCAPE or PORTRAIT)
     */
    public static Orientation getOrientation()
    {
        // Screen orientation, which can differ from the window orientation when the window is not
        // full screen.
        return getProfile().getScreenOrientation();
    }

    /**
     * Gets the browser window orientation.
     * <p>
     * This may differ from {@link #getOrientation()} when the browser window
     * doesn't occupy the full screen.
     *
     * @return the window orientation (LANDSCAPE or PORTRAIT)
     */
    public static Orientation getWindowOrientation()
    {
        // The window counterpart of getOrientation; no method here derives it from the window
        // size.
        return getProfile().getWindowOrientation();
    }

    /**
     * Checks if the current screen orientation is portrait (taller than wide).
     *
     * @return true if screen orientation is PORTRAIT, false otherwise
     */
    public static boolean isPortrait()
    {
        // Based on screen orientation only, so a narrow window on a landscape screen still reports
        // false here.
        return getOrientation() == Orientation.PORTRAIT;
    }

    /**
     * Checks if the current screen orientation is landscape (wider than tall).
     *
     * @return true if screen orientation is LANDSCAPE, false otherwise
     */
    public static boolean isLandscape()
    {
        // Based on screen orientation only, not on the window orientation.
        return getOrientation() == Orientation.LANDSCAPE;
    }

    /**
     * Checks if the current viewport is mobile-sized.
     * <p>
     * Uses the default mobile breakpoint of 767px. The check is based on the
     * browser window width rather than the screen width.
     * <p>
     * If you need a different breakpoint, compare {@link #getWindowWidth()}
     * against a custom value instead.
     *
     * @return true if window width is at or below the mobile breakpoint
     */
    public static boolean isMobile()
    {
        // Inclusive bound: a width of 767 is mobile and 768 is not.
        return getWindowWidth() <= MOBILE_BREAKPOINT;
    }

    /**
     * Checks if the current viewport is tablet-sized.
     * <p>
     * Uses the default tablet range of 768-1024px based on browser window width.
     * <p>
     * If you need different breakpoints, compare {@link #getWindowWidth()}
     * against custom values instead.
     *
     * @return true if window width is between mobile and desktop breakpoints
     */
    public static boolean isTablet()
    {
        // The width is read once so both comparisons see the same value.
        final int width = getWindowWidth();
        // The three checks split every width into exactly one class: up to 767 is mobile, 768 to
        // 1024 is tablet, and above 1024 is desktop. For example, 1024 is tablet and 1025 is
        // desktop.
        return width > MOBILE_BREAKPOINT && width <= TABLET_BREAKPOINT;
    }

    /**
     * Checks if the current viewport is desktop-sized.
     * <p>
     * Uses the default desktop breakpoint of >1024px based on browser window width.
     * <p>
     * If you need a different breakpoint, compare {@link #getWindowWidth()}
     * against a custom value instead.
     *
     * @return true if window width is above the desktop breakpoint
     */
    public static boolean isDesktop()
    {
        // Strictly greater, so a width of exactly 1024 counts as tablet, not desktop.
        return getWindowWidth() > TABLET_BREAKPOINT;
    }

    /**
     * Gets the user agent string from the browser.
     * <p>
     * The user agent string identifies the browser and operating system.
     *
     * @return the user agent string
     */
    public static String getUserAgent()
    {
        // The raw string as held by the profile; this method does no parsing.
        return getProfile().getUserAgent();
    }

    /**
     * Gets the previous screen size before the last resize.
     * <p>
     * This is useful for detecting orientation changes or significant size changes.
     *
     * @return last screen size in CSS pixels
     */
    public static Size getLastScreenSize()
    {
        // The size before the most recent resize, for comparison with getScreenSize to detect a
        // change.
        return getProfile().getLastScreenSize();
    }

    /**
     * Gets the previous browser window size before the last resize.
     * <p>
     * This is useful for detecting orientation changes or significant size changes.
     *
     * @return last window size in CSS pixels
     */
    public static Size getLastWindowSize()
    {
        // The size before the most recent resize, for comparison with getWindowSize.
        return getProfile().getLastWindowSize();
    }

    /**
     * Checks if the user agent string contains a specific keyword.
     * <p>
     * Useful for browser or device detection, such as checking for "Mobile",
     * "iPhone", "Chrome", "Safari", etc.
     *
     * @param keyword the keyword to search for
     * @return true if keyword is found in user agent, false otherwise
     */
    public static boolean userAgentContains(final String keyword)
    {
        // Matching is left entirely to the profile; this method does not change case or trim the
        // keyword.
        return getProfile().userAgentContains(keyword);
    }

    /**
     * Gets the client's timezone offset from UTC in minutes.
     *
     * @return the UTC offset in minutes
     */
    public static int getUtcOffset()
    {
        // Value in minutes as reported by the client; no conversion happens here.
        return getProfile().getUtcOffset();
    }

    /**
     * Gets the client's IP address.
     * <p>
     * May be an IPv4 (e.g., "192.168.1.100") or IPv6 address.
     *
     * @return the client's IP address
     */
    public static String getIpAddress()
    {
        // Returned as held by the profile, either IPv4 or IPv6 text.
        return getProfile().getIpAddress();
    }
}
