package com.bellatia;

import com.bellatia.html.elements.consts.Orientation;

/**
 * Describes the client of a session: user agent, IP address, UTC offset, and
 * the screen and window sizes the browser reports.
 *
 * <p>Physical sizes are the logical (CSS pixel) sizes multiplied by the pixel ratio.</p>
 */
public class ClientProfile
{
	private String userAgent;
	private String ipAddress;
	private int utcOffset;

	private int screenWidth;
	private int screenHeight;
	private float pixelRatio = 1.0f;
	private Orientation screenOrientation = Orientation.PORTRAIT;
	private Size lastScreenSize = new Size(0, 0);

	private int windowWidth;
	private int windowHeight;
	private Orientation windowOrientation = Orientation.PORTRAIT;
	private Size lastWindowSize = new Size(0, 0);

	/**
	 * Returns the client profile of the current session.
	 *
	 * @return The client profile, or null when no session is bound to this thread.
	 */
	public static ClientProfile get()
	{
		BellatiaSession session = BellatiaSession.get();
		return session != null ? session.getClientProfile() : null;
	}

	/**
	 * Reads the user agent and IP address from a request.
	 *
	 * @param request The request.
	 */
	public void initialize(BellatiaHttpRequest request)
	{
		userAgent = request.getHeader("User-Agent");
		ipAddress = request.getRemoteAddr();
	}

	/**
	 * Returns the user agent.
	 *
	 * @return The user agent, or null.
	 */
	public String getUserAgent()
	{
		return userAgent;
	}

	/**
	 * Returns true if the user agent contains the keyword.
	 *
	 * @param keyword The keyword.
	 * @return True if the user agent contains the keyword.
	 */
	public boolean userAgentContains(String keyword)
	{
		return userAgent != null && userAgent.contains(keyword);
	}

	/**
	 * Returns the client IP address.
	 *
	 * @return The IP address.
	 */
	public String getIpAddress()
	{
		return ipAddress;
	}

	/**
	 * Sets the client's UTC offset in minutes.
	 *
	 * @param utcOffset The UTC offset in minutes.
	 */
	public void setUtcOffset(int utcOffset)
	{
		this.utcOffset = utcOffset;
	}

	/**
	 * Returns the client's UTC offset in minutes.
	 *
	 * @return The UTC offset in minutes.
	 */
	public int getUtcOffset()
	{
		return utcOffset;
	}

	/**
	 * Sets the screen size. The previous size is kept as the last screen size.
	 *
	 * @param width Logical screen width.
	 * @param height Logical screen height.
	 * @param pixelRatio Device pixel ratio.
	 * @param orientation Screen orientation.
	 */
	public void setScreenSize(int width, int height, float pixelRatio, Orientation orientation)
	{
		lastScreenSize = new Size(screenWidth, screenHeight);
		this.screenWidth = width;
		this.screenHeight = height;
		this.pixelRatio = pixelRatio;
		this.screenOrientation = orientation;
	}

	/**
	 * Sets the window size. The previous size is kept as the last window size, and the
	 * window orientation is derived from the new size.
	 *
	 * @param width Logical window width.
	 * @param height Logical window height.
	 */
	public void setWindowSize(int width, int height)
	{
		lastWindowSize = new Size(windowWidth, windowHeight);
		this.windowWidth = width;
		this.windowHeight = height;
		this.windowOrientation = width > height ? Orientation.LANDSCAPE : Orientation.PORTRAIT;
	}

	/**
	 * Returns the logical screen width.
	 *
	 * @return The screen width in CSS pixels.
	 */
	public int getLogicalScreenWidth()
	{
		return screenWidth;
	}

	/**
	 * Returns the logical screen height.
	 *
	 * @return The screen height in CSS pixels.
	 */
	public int getLogicalScreenHeight()
	{
		return screenHeight;
	}

	/**
	 * Returns the physical screen width.
	 *
	 * @return The screen width in device pixels.
	 */
	public int getPhysicalScreenWidth()
	{
		return Math.round(screenWidth * pixelRatio);
	}

	/**
	 * Returns the physical screen height.
	 *
	 * @return The screen height in device pixels.
	 */
	public int getPhysicalScreenHeight()
	{
		return Math.round(screenHeight * pixelRatio);
	}

	/**
	 * Returns the logical screen size.
	 *
	 * @return The screen size in CSS pixels.
	 */
	public Size getScreenSize()
	{
		return new Size(screenWidth, screenHeight);
	}

	/**
	 * Returns the screen size before the last screen resize.
	 *
	 * @return The last screen size in CSS pixels.
	 */
	public Size getLastScreenSize()
	{
		return lastScreenSize;
	}

	/**
	 * Returns the device pixel ratio.
	 *
	 * @return The pixel ratio.
	 */
	public float getPixelRatio()
	{
		return pixelRatio;
	}

	/**
	 * Returns the screen orientation.
	 *
	 * @return The screen orientation.
	 */
	public Orientation getScreenOrientation()
	{
		return screenOrientation;
	}

	/**
	 * Returns the logical window width.
	 *
	 * @return The window width in CSS pixels.
	 */
	public int getLogicalWindowWidth()
	{
		return windowWidth;
	}

	/**
	 * Returns the logical window height.
	 *
	 * @return The window height in CSS pixels.
	 */
	public int getLogicalWindowHeight()
	{
		return windowHeight;
	}

	/**
	 * Returns the physical window width.
	 *
	 * @return The window width in device pixels.
	 */
	public int getPhysicalWindowWidth()
	{
		return Math.round(windowWidth * pixelRatio);
	}

	/**
	 * Returns the physical window height.
	 *
	 * @return The window height in device pixels.
	 */
	public int getPhysicalWindowHeight()
	{
		return Math.round(windowHeight * pixelRatio);
	}

	/**
	 * Returns the logical window size.
	 *
	 * @return The window size in CSS pixels.
	 */
	public Size getWindowSize()
	{
		return new Size(windowWidth, windowHeight);
	}

	/**
	 * Returns the window size before the last window resize.
	 *
	 * @return The last window size in CSS pixels.
	 */
	public Size getLastWindowSize()
	{
		return lastWindowSize;
	}

	/**
	 * Returns the window orientation.
	 *
	 * @return The window orientation.
	 */
	public Orientation getWindowOrientation()
	{
		return windowOrientation;
	}
}
