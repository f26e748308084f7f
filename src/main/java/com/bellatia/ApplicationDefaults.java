package com.bellatia;

import com.bellatia.security.BellatiaAuthenticator;
import com.bellatia.security.ContentSecurityPolicy;
import com.bellatia.security.CookieDefaults;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Application-wide settings. The setters are called by {@link Application} during
 * initialization; the framework reads the values while serving requests.
 *
 * <p>Limits and timeouts of zero mean "no limit".</p>
 */
public final class ApplicationDefaults
{
	private static volatile CommunicationMode communicationMode = CommunicationMode.WEBSOCKET;
	private static volatile long pollInterval = AjaxPollInterval.DISABLED;
	private static volatile boolean csrfProtectionEnabled = true;

	private static volatile long idleTimeoutMillis;
	private static volatile long absoluteTimeoutMillis;
	private static volatile int maxConcurrentSessions;

	private static volatile int maxConnectionsPerSession;
	private static volatile int maxConnectionsPerIp;
	private static volatile int maxWebSocketMessageSize = 65536;
	private static volatile long maxRequestBodySize;

	private static volatile int rateLimitMaxRequests;
	private static volatile long rateLimitWindowMillis;

	private static volatile boolean httpsRequired;
	private static volatile CookieDefaults cookieDefaults;

	private static volatile BellatiaAuthenticator authenticator;
	private static volatile String loginPagePath;

	private static volatile ExceptionHandler exceptionHandler;
	private static volatile boolean devMode;
	private static volatile String bellatiaScript = "/bellatia.js";

	private static volatile ContentSecurityPolicy contentSecurityPolicy;
	private static volatile boolean cspReportOnly;

	private static final List<String> allowedOrigins = new CopyOnWriteArrayList<>();

	private ApplicationDefaults()
	{
	}

	/**
	 * Returns the default communication mode (WEBSOCKET unless set).
	 *
	 * @return Communication mode.
	 */
	public static CommunicationMode getCommunicationMode()
	{
		return communicationMode;
	}

	/**
	 * Sets the default communication mode.
	 *
	 * @param mode Communication mode.
	 */
	public static void setCommunicationMode(CommunicationMode mode)
	{
		communicationMode = mode;
	}

	/**
	 * Returns the default poll interval in milliseconds (0, disabled, unless set).
	 *
	 * @return Poll interval in milliseconds.
	 */
	public static long getPollInterval()
	{
		return pollInterval;
	}

	/**
	 * Sets the default poll interval in milliseconds.
	 *
	 * @param interval Poll interval in milliseconds.
	 */
	public static void setPollInterval(long interval)
	{
		pollInterval = interval;
	}

	/**
	 * Returns true if CSRF protection is enabled (the default).
	 *
	 * @return True if CSRF protection is enabled.
	 */
	public static boolean isCsrfProtectionEnabled()
	{
		return csrfProtectionEnabled;
	}

	/**
	 * Sets whether CSRF protection is enabled.
	 *
	 * @param enabled True to enable.
	 */
	public static void setCsrfProtectionEnabled(boolean enabled)
	{
		csrfProtectionEnabled = enabled;
	}

	/**
	 * Returns the session idle timeout in milliseconds; 0 means none.
	 *
	 * @return Idle timeout in milliseconds.
	 */
	public static long getIdleTimeoutMillis()
	{
		return idleTimeoutMillis;
	}

	/**
	 * Sets the session idle timeout in milliseconds; 0 means none.
	 *
	 * @param millis Idle timeout in milliseconds.
	 */
	public static void setIdleTimeoutMillis(long millis)
	{
		idleTimeoutMillis = millis;
	}

	/**
	 * Returns the session absolute timeout in milliseconds; 0 means none.
	 *
	 * @return Absolute timeout in milliseconds.
	 */
	public static long getAbsoluteTimeoutMillis()
	{
		return absoluteTimeoutMillis;
	}

	/**
	 * Sets the session absolute timeout in milliseconds; 0 means none.
	 *
	 * @param millis Absolute timeout in milliseconds.
	 */
	public static void setAbsoluteTimeoutMillis(long millis)
	{
		absoluteTimeoutMillis = millis;
	}

	/**
	 * Returns the maximum concurrent sessions per user; 0 means unlimited.
	 *
	 * @return Maximum concurrent sessions.
	 */
	public static int getMaxConcurrentSessions()
	{
		return maxConcurrentSessions;
	}

	/**
	 * Sets the maximum concurrent sessions per user; 0 means unlimited.
	 *
	 * @param max Maximum concurrent sessions.
	 */
	public static void setMaxConcurrentSessions(int max)
	{
		maxConcurrentSessions = max;
	}

	/**
	 * Returns the maximum concurrent connections per session; 0 means unlimited.
	 *
	 * @return Maximum connections per session.
	 */
	public static int getMaxConnectionsPerSession()
	{
		return maxConnectionsPerSession;
	}

	/**
	 * Sets the maximum concurrent connections per session; 0 means unlimited.
	 *
	 * @param max Maximum connections per session.
	 */
	public static void setMaxConnectionsPerSession(int max)
	{
		maxConnectionsPerSession = max;
	}

	/**
	 * Returns the maximum concurrent connections per IP address; 0 means unlimited.
	 *
	 * @return Maximum connections per IP address.
	 */
	public static int getMaxConnectionsPerIp()
	{
		return maxConnectionsPerIp;
	}

	/**
	 * Sets the maximum concurrent connections per IP address; 0 means unlimited.
	 *
	 * @param max Maximum connections per IP address.
	 */
	public static void setMaxConnectionsPerIp(int max)
	{
		maxConnectionsPerIp = max;
	}

	/**
	 * Returns the maximum WebSocket text message size in bytes (64 KB unless set).
	 *
	 * @return Maximum message size in bytes.
	 */
	public static int getMaxWebSocketMessageSize()
	{
		return maxWebSocketMessageSize;
	}

	/**
	 * Sets the maximum WebSocket text message size in bytes.
	 *
	 * @param maxBytes Maximum message size in bytes.
	 */
	public static void setMaxWebSocketMessageSize(int maxBytes)
	{
		maxWebSocketMessageSize = maxBytes;
	}

	/**
	 * Returns the maximum request body size in bytes; 0 means unlimited.
	 *
	 * @return Maximum body size in bytes.
	 */
	public static long getMaxRequestBodySize()
	{
		return maxRequestBodySize;
	}

	/**
	 * Sets the maximum request body size in bytes; 0 means unlimited.
	 *
	 * @param maxBytes Maximum body size in bytes.
	 */
	public static void setMaxRequestBodySize(long maxBytes)
	{
		maxRequestBodySize = maxBytes;
	}

	/**
	 * Sets the per-session rate limit; a maxRequests of 0 disables it.
	 *
	 * @param maxRequests Maximum requests per window.
	 * @param windowMillis Window duration in milliseconds.
	 */
	public static void setRateLimit(int maxRequests, long windowMillis)
	{
		rateLimitMaxRequests = maxRequests;
		rateLimitWindowMillis = windowMillis;
	}

	/**
	 * Returns the maximum requests per rate limit window; 0 means no limit.
	 *
	 * @return Maximum requests per window.
	 */
	public static int getRateLimitMaxRequests()
	{
		return rateLimitMaxRequests;
	}

	/**
	 * Returns the rate limit window in milliseconds.
	 *
	 * @return Window duration in milliseconds.
	 */
	public static long getRateLimitWindowMillis()
	{
		return rateLimitWindowMillis;
	}

	/**
	 * Returns true if HTTPS is required.
	 *
	 * @return True if HTTPS is required.
	 */
	public static boolean isHttpsRequired()
	{
		return httpsRequired;
	}

	/**
	 * Sets whether HTTPS is required.
	 *
	 * @param required True to require HTTPS.
	 */
	public static void setHttpsRequired(boolean required)
	{
		httpsRequired = required;
	}

	/**
	 * Returns the default cookie attributes.
	 *
	 * @return Cookie defaults, or null if not set.
	 */
	public static CookieDefaults getCookieDefaults()
	{
		return cookieDefaults;
	}

	/**
	 * Sets the default cookie attributes.
	 *
	 * @param defaults Cookie defaults.
	 */
	public static void setCookieDefaults(CookieDefaults defaults)
	{
		cookieDefaults = defaults;
	}

	/**
	 * Returns the form authenticator.
	 *
	 * @return Authenticator, or null if not set.
	 */
	public static BellatiaAuthenticator getAuthenticator()
	{
		return authenticator;
	}

	/**
	 * Sets the form authenticator.
	 *
	 * @param auth Authenticator.
	 */
	public static void setAuthenticator(BellatiaAuthenticator auth)
	{
		authenticator = auth;
	}

	/**
	 * Returns the login page path.
	 *
	 * @return Login page path, or null if not set.
	 */
	public static String getLoginPagePath()
	{
		return loginPagePath;
	}

	/**
	 * Sets the login page path.
	 *
	 * @param path Login page path.
	 */
	public static void setLoginPagePath(String path)
	{
		loginPagePath = path;
	}

	/**
	 * Returns the application exception handler.
	 *
	 * @return Exception handler, or null if not set.
	 */
	public static ExceptionHandler getExceptionHandler()
	{
		return exceptionHandler;
	}

	/**
	 * Sets the application exception handler.
	 *
	 * @param handler Exception handler.
	 */
	public static void setExceptionHandler(ExceptionHandler handler)
	{
		exceptionHandler = handler;
	}

	/**
	 * Returns true if development mode is enabled.
	 *
	 * @return True if development mode is enabled.
	 */
	public static boolean isDevMode()
	{
		return devMode;
	}

	/**
	 * Sets development mode.
	 *
	 * @param enabled True to enable.
	 */
	public static void setDevMode(boolean enabled)
	{
		devMode = enabled;
	}

	/**
	 * Returns the path of the Bellatia browser script ("/bellatia.js" unless set).
	 *
	 * @return Script path.
	 */
	public static String getBellatiaScript()
	{
		return bellatiaScript;
	}

	/**
	 * Sets the path of the Bellatia browser script.
	 *
	 * @param path Script path relative to the webapp root.
	 */
	public static void setBellatiaScript(String path)
	{
		bellatiaScript = path;
	}

	/**
	 * Returns the Content Security Policy.
	 *
	 * @return CSP, or null if disabled.
	 */
	public static ContentSecurityPolicy getContentSecurityPolicy()
	{
		return contentSecurityPolicy;
	}

	/**
	 * Returns true if the CSP is sent as report-only.
	 *
	 * @return True if report-only.
	 */
	public static boolean isCspReportOnly()
	{
		return cspReportOnly;
	}

	/**
	 * Sets the Content Security Policy.
	 *
	 * @param csp CSP, or null to disable.
	 * @param reportOnly True to send the report-only header.
	 */
	public static void setContentSecurityPolicy(ContentSecurityPolicy csp, boolean reportOnly)
	{
		contentSecurityPolicy = csp;
		cspReportOnly = reportOnly;
	}

	/**
	 * Adds an allowed WebSocket origin. A "*" in the pattern stands for one or more
	 * host name characters, e.g. "https://*.example.com".
	 *
	 * @param origin Allowed origin pattern.
	 */
	public static void addAllowedOrigin(String origin)
	{
		if (!allowedOrigins.contains(origin))
		{
			allowedOrigins.add(origin);
		}
	}

	/**
	 * Returns true if the WebSocket origin check is enabled, i.e. at least one
	 * allowed origin has been added.
	 *
	 * @return True if the origin check is enabled.
	 */
	public static boolean isWebSocketOriginCheckEnabled()
	{
		return !allowedOrigins.isEmpty();
	}

	/**
	 * Returns true if the origin matches one of the allowed origins.
	 *
	 * @param origin The Origin header value.
	 * @return True if allowed.
	 */
	public static boolean isOriginAllowed(String origin)
	{
		if (origin == null)
		{
			return false;
		}
		String value = origin.toLowerCase(Locale.ROOT);
		for (String allowed : allowedOrigins)
		{
			String pattern = allowed.toLowerCase(Locale.ROOT);
			if (pattern.equals("*") || pattern.equals(value))
			{
				return true;
			}
			int star = pattern.indexOf('*');
			if (star >= 0)
			{
				String prefix = pattern.substring(0, star);
				String suffix = pattern.substring(star + 1);
				if (value.length() > prefix.length() + suffix.length()
					&& value.startsWith(prefix) && value.endsWith(suffix))
				{
					String middle = value.substring(prefix.length(), value.length() - suffix.length());
					if (middle.matches("[a-z0-9.-]+"))
					{
						return true;
					}
				}
			}
		}
		return false;
	}
}
