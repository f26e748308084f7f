package com.bellatia;

import com.bellatia.annotations.Css;
import com.bellatia.annotations.Page;
import com.bellatia.css.CssFile;
import com.bellatia.jakarta.JakartaAppContext;
import com.bellatia.license.LicenseManager;
import com.bellatia.security.AccessLogFormat;
import com.bellatia.security.BruteForceConfig;
import com.bellatia.security.BruteForceProtection;
import com.bellatia.security.ConnectionTracker;
import com.bellatia.security.ContentSecurityPolicy;
import com.bellatia.security.CookieDefaults;
import com.bellatia.security.FileUploadConfig;
import com.bellatia.security.FileUploadValidator;
import com.bellatia.security.BellatiaAuthenticator;
import com.bellatia.security.SecurityHandler;
import com.bellatia.security.SecurityHeaders;
import com.bellatia.utils.AnnotationScanner;

import jakarta.servlet.ServletContext;
import jakarta.servlet.ServletContextEvent;
import jakarta.servlet.ServletContextListener;
import jakarta.servlet.ServletRegistration;
import jakarta.servlet.SessionCookieConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base class for Bellatia applications. Scans registered packages for page
 * and CSS classes and registers the Bellatia servlet.
 *
 *
 */
public abstract class Application implements ServletContextListener
{
	private static final BellatiaLog LOG = BellatiaLog.getLogger(Application.class);

	private final ArrayList<String> packages;
	private final HashMap<String, Class> pageMap;
	private final HashMap<String, Class> cssMap;
	private final HashMap<Pattern, Class> patternMap;
	private final HashMap<Pattern, List<String>> patternParams;
	private final HashMap<String, PageInfo> pageInfoMap;
	private final ArrayList<PageInfo> pages;
	private SecurityHandler securityHandler;
	
	private static Application instance;
	public static final String PAGE_STORE = "bellatia.page.store";
	
	/**
	 * Constructor.
	 */
	protected Application()
	{
		packages = new ArrayList<>();
		pageMap = new HashMap<>();
		cssMap = new HashMap<>();
		patternMap = new HashMap<>();
		patternParams = new HashMap<>();
		pageInfoMap = new HashMap<>();
		pages = new ArrayList<>();
	}
	
	/**
	 * Returns the global application object.
	 *
	 * @return The global application object.
	 */
	public static Application getInstance()
	{
		return instance;
	}
	
	/**
	 * Called when the application is started.
	 * 
	 * @param sce Servlet context event.
	 */
	@Override
	public final void contextInitialized(ServletContextEvent sce)
	{
		// Set before any other step, so the initialize override and the scanning below can already
		// reach getInstance().
		instance = this;
		ServletContext context = sce.getServletContext();
		AppContext appCtx = new JakartaAppContext(context);
		BellatiaSession.setAppContext(appCtx);

		LicenseManager.getInstance().loadLicense(appCtx);
		// Configuration is loaded before initialize so the override can read it.
		BellatiaConfig.load(appCtx);
		initialize(appCtx);

		// Apply default cookie attributes to the session cookie
		com.bellatia.security.CookieDefaults cookieDefaults = ApplicationDefaults.getCookieDefaults();
		if (cookieDefaults != null)
		{
			SessionCookieConfig sessionCookieConfig = context.getSessionCookieConfig();
			sessionCookieConfig.setHttpOnly(cookieDefaults.isHttpOnly());
			sessionCookieConfig.setSecure(cookieDefaults.isSecure());
			if (cookieDefaults.getSameSite() != null)
			{
				sessionCookieConfig.setAttribute("SameSite", cookieDefaults.getSameSite());
			}
		}

		// Runs after initialize, so a profile set there through setProfile is the one loaded.
		BellatiaConfig.loadProfile(appCtx);

		Pattern urlParamPattern = Pattern.compile("\\{([^}]+)\\}");
		// Uses only the packages registered by initialize. Packages registered later are never
		// scanned.
		AnnotationScanner scanner = new AnnotationScanner(packages.toArray(new String[0]));
		Set<Class<?>> pageClasses = scanner.getTypesAnnotatedWith(Page.class);
		
		for (Class pageClass : pageClasses)
		{
			Page pageAnnotationObj = (Page)pageClass.getAnnotation(Page.class);
			ArrayList<String> pagePaths = new ArrayList<>();
			ArrayList<String> urlParams = new ArrayList<>();

			// Precedence is paths(), then value(), then path(). If all three are empty, the page
			// gets no URL but is still recorded in pageInfoMap and pages.
			if (pageAnnotationObj.paths().length > 0)
			{
				pagePaths.addAll(Arrays.asList(pageAnnotationObj.paths()));
			}
			else if (!pageAnnotationObj.value().isBlank())
			{
				pagePaths.add(pageAnnotationObj.value());
			}
			else if (!pageAnnotationObj.path().isBlank())
			{
				pagePaths.add(pageAnnotationObj.path());
			}
			
			for (String pagePath : pagePaths)
			{
				if (pagePath.contains("{") && pagePath.contains("}"))
				{
					Matcher matcher = urlParamPattern.matcher(pagePath);
					ArrayList<String> pathParams = new ArrayList<>();
					while (matcher.find())
					{
						// Names are collected in the order they appear, and createFile maps
						// capture group i+1 of this path's pattern to name i of this path.
						pathParams.add(matcher.group(1));
					}
					urlParams.addAll(pathParams);
					
					// Each placeholder becomes one capture group that stops at a slash. For
					// example, "/user/{id}/edit" becomes "/user/([^/]*)/edit", and "/user/42/edit"
					// captures "42". Other characters in the path are used as regex as written.
					String patternStr = pagePath.replaceAll("\\{([^}]+)\\}", "([^/]*)");
					Pattern pattern = Pattern.compile(patternStr);
					// Pattern does not override equals, so patternMap keys compare by identity.
					// Identical patterns from different pages are both kept, and no duplicate is
					// reported for patterned paths.
					patternMap.put(pattern, pageClass);
					patternParams.put(pattern, pathParams);
				}
				else
				{
					if (!pageMap.containsKey(pagePath))
					{
						pageMap.put(pagePath, pageClass);
					}
					else
					{
						Class dup = pageMap.get(pagePath);
						// Startup fails when two pages declare the same exact path.
						throw new DuplicatePagePathException(pageClass.toString(), dup.toString(), pagePath);					
					}
				}
			}
			
			PageInfo pageInfo = new PageInfo(pageClass, pageAnnotationObj, urlParams);
			pageInfoMap.put(pageClass.getName(), pageInfo);
			pages.add(pageInfo);
		}
		
		// Register the page info map
		PageRegistry.register(pageInfoMap);
		                                               
		// Set startup log metrics
		StartupLog.setPageCount(pages.size(), packages.size());
		StartupLog.setAuthHandlerConfigured(securityHandler != null);
		StartupLog.setExceptionHandlerConfigured(ApplicationDefaults.getExceptionHandler() != null);
		
		// Check bellatia.js version matches library version
		checkJsVersion(context);
		
		// Print startup banner (after all metrics and validations)
		StartupLog.print();		
		
		// CSS classes are keyed by their @Css value. A second class with the same value also stops
		// startup.
		Set<Class<?>> cssClasses = scanner.getTypesAnnotatedWith(Css.class);
		
		for (Class cssClass : cssClasses)
		{
			Css cssAnnotationObj = (Css)cssClass.getAnnotation(Css.class);
			
			if (!cssMap.containsKey(cssAnnotationObj.value()))
			{
				cssMap.put(cssAnnotationObj.value(), cssClass);
			}
			else
			{
				Class dup = cssMap.get(cssAnnotationObj.value());
				throw new DuplicatePagePathException(cssClass.toString(), dup.toString(), cssAnnotationObj.value());					
			}
		}

		// The servlet must be added during contextInitialized. It serves every URL under
		// "/bellatia.page.store/".
		ServletRegistration.Dynamic reg = context.addServlet("BellatiaServlet", BellatiaServlet.class);
		reg.setAsyncSupported(true);
		reg.addMapping(String.format("/%s/*", PAGE_STORE));
	}
	
	/**
	 * Called when the application is destroyed.
	 * 
	 * @param sce Servlet context event.
	 */
	@Override
	public final void contextDestroyed(ServletContextEvent sce)
	{
		LOG.info("Bellatia application shutting down");
		destroy(new JakartaAppContext(sce.getServletContext()));
		packages.clear();

		pageMap.clear();
		cssMap.clear();
		patternMap.clear();
		patternParams.clear();
		pageInfoMap.clear();
		pages.clear();

		// Global cleanup — only clear static state if this is the singleton registered via getInstance().
		if (instance == this)
		{
			BellatiaSessionMonitor.clearListeners();
			ConnectionTracker.clear();
			CssFile.clearCache();
			com.bellatia.security.BruteForceProtection.setInstance(null);
			com.bellatia.security.UrlSecurity.clear();
			com.bellatia.ErrorPageRegistry.clear();
			com.bellatia.BellatiaConfig.clear();
			instance = null;
		}
	}

	/**
	 * Returns a collection of page info objects.
	 * 
	 * @return page info.
	 */
	public static List<PageInfo> getPages()
	{
		// Valid only between contextInitialized and contextDestroyed. Outside that window instance
		// is null.
		return instance.pages;
	}

	/**
	 * Returns the page info for a specified page.
	 * 
	 * @param pageClass Page class.
	 * @return page info.
	 */
	public static PageInfo getPageInfo(Class pageClass)
	{
		return instance.pageInfoMap.get(pageClass.getName());
	}

	/**
	 * Called when an HTTP session expires or is destroyed.
	 * Destroys the page cache for the session.
	 *
	 * @param session The HTTP session.
	 */
	static void cleanupSession(BellatiaHttpSession session)
	{
		// The page cache is stored under "bellatia.pages". A session without one needs no cleanup.
		BellatiaPageCache cache = (BellatiaPageCache)session.getAttribute("bellatia.pages");
		if (cache != null)
		{
			cache.destroy();
		}
	}

	/**
	 * User override of initialization.
	 * 
	 * @param appCtx The appication context.
	 */
	protected abstract void initialize(AppContext appCtx);
	
	/**
	 * User override of destructor.
	 * 
	 * @param appCtx The appication context.
	 */
	protected abstract void destroy(AppContext appCtx);
	
	/**
	 * Registers a package to scan for {@link Page} and {@link Css} annotations.
	 * 
	 * @param packageName The client package name.
	 */
	protected final void registerPackage(String packageName)
	{
		// Registering the same package twice has no effect.
		if (!packages.contains(packageName))
		{
			packages.add(packageName);
		}
	}

	/**
	 * Sets the temporary file store path.
	 *
	 * <p>In a clustered environment the file direcotry should be on a shared file system.</p>
	 *
	 * @param path The temporary file store path.
	 */
	protected void setTempFilePath(String path)
	{
		TempFileStore.getInstance().setPath(path);
	}

	/**
	 * Sets the default communication mode for all pages.
	 *
	 * <p>This value is used when the page is annotated with {@link CommunicationMode#APP_DEFAULT}
	 * or not annotated at all.</p>
	 *
	 * <p>This method must be called from your initialize method.</p>
	 *
	 * @param mode Communication mode.
	 */
	protected void setDefaultCommunicationMode(CommunicationMode mode)
	{
		// APP_DEFAULT tells pages to use this setting, so it cannot be the setting itself.
		if (mode == CommunicationMode.APP_DEFAULT)
		{
			throw new IllegalArgumentException("Application default cannot be set to APP_DEFAULT");
		}

		ApplicationDefaults.setCommunicationMode(mode);
	}

	/**
	 * Returns the default communication mode.
	 *
	 * @return Communication mode.
	 */
	public CommunicationMode getDefaultCommunicationMode()
	{
		return ApplicationDefaults.getCommunicationMode();
	}

	/**
	 * Sets the default polling interval in milliseconds.
	 *
	 * <p>This value is used when polling mode is specified via
	 * {@link CommunicationMode#POLLING} and the page poll interval is
	 * the application default or not annotated at all.</p>
	 *
	 * <p>This method must be called from your initialize method.</p>
	 *
	 * @param interval Polling interval in milliseconds.
	 */
	protected void setDefaultPollInterval(long interval)
	{
		ApplicationDefaults.setPollInterval(interval);
	}

	/**
	 * Returns the default polling interval.
	 *
	 * @return Polling interval in milliseconds.
	 */
	public long getDefaultPollInterval()
	{
		return ApplicationDefaults.getPollInterval();
	}

	/**
	 * Sets the default CSRF protection.
	 *
	 * <p>This method must be called from your initialize method.</p>
	 *
	 * @param enabled CSRF protection enabled.
	 */
	protected void setCsrfProtectionEnabled(boolean enabled)
	{
		ApplicationDefaults.setCsrfProtectionEnabled(enabled);
	}

	/**
	 * Returns a value indicating if application CSRF protection enabled.
	 *
	 * @return True if CSRF protection enabled.
	 */
	public boolean isCsrfProtectionEnabled()
	{
		return ApplicationDefaults.isCsrfProtectionEnabled();
	}

	/**
	 * Sets whether access logging is enabled.
	 *
	 * @param enabled True to enable, false to disable.
	 */
	protected void setAccessLoggingEnabled(boolean enabled)
	{
		com.bellatia.security.AccessLogger.setEnabled(enabled);
	}

	/**
	 * Sets the access log format.
	 *
	 * @param format The log format.
	 */
	protected void setAccessLogFormat(AccessLogFormat format)
	{
		com.bellatia.security.AccessLogger.setFormat(format);
	}

	/**
	 * Sets whether security audit logging is enabled.
	 *
	 * <p>Audit logging records security events such as authentication failures,
	 * CSRF violations, and rate limit exceeded events.</p>
	 *
	 * @param enabled True to enable, false to disable.
	 */
	protected void setSecurityAuditLoggingEnabled(boolean enabled)
	{
		com.bellatia.security.SecurityAuditLog.setEnabled(enabled);
	}

	// ==================== BRUTE FORCE PROTECTION ====================

	/**
	 * Sets brute force protection configuration.
	 *
	 * @param config The brute force protection configuration.
	 */
	protected void setBruteForceProtection(BruteForceConfig config)
	{
		BruteForceProtection protection = new BruteForceProtection(config);
		BruteForceProtection.setInstance(protection);
	}

	// ==================== URL SECURITY ====================

	/**
	 * Sets the secret key used for URL obfuscation (method and data token hiding).
	 *
	 * <p>The key should be at least 32 characters of random data.</p>
	 *
	 * @param key The secret key (minimum 32 characters recommended).
	 */
	protected void setUrlSecurityKey(String key)
	{
		com.bellatia.security.UrlSecurity.setKey(key);
	}

	// ==================== FILE UPLOAD SECURITY ====================

	/**
	 * Sets the file upload configuration.
	 *
	 * <p>Validates uploaded files to prevent malicious file uploads.</p>
	 *
	 * <p>Example:</p>
	 * <pre>
	 * setFileUploadConfig(FileUploadConfig.restrictive());
	 *
	 * // Or custom configuration:
	 * FileUploadConfig.Builder builder = new FileUploadConfig.Builder()
	 *     .maxFileSize(5 * 1024 * 1024)
	 *     .maxTotalSize(20 * 1024 * 1024)
	 *     .allowedExtensions(".jpg", ".png")
	 *     .blockExecutableContent(true);
	 * setFileUploadConfig(builder.build());
	 * </pre>
	 *
	 * @param config File upload configuration.
	 */
	protected void setFileUploadConfig(FileUploadConfig config)
	{
		FileUploadValidator.setConfig(config);
	}

	// ==================== SECURITY HEADERS ====================

	/**
	 * Sets custom security headers configuration.
	 *
	 * @param securityHeaders Security headers configuration.
	 */
	protected void setSecurityHeaders(SecurityHeaders securityHeaders)
	{
		SecurityHeaders.setInstance(securityHeaders);
	}

	// ==================== SESSION SECURITY ====================

	/**
	 * Sets the default idle timeout for sessions.
	 *
	 * <p>Sessions that have not received a request for longer than this
	 * duration will be invalidated automatically.</p>
	 *
	 * <p>A value of 0 means no idle timeout.</p>
	 * <p>Can be overridden per page with {@link com.bellatia.annotations.SessionTimeout}.</p>
	 *
	 * @param millis Idle timeout in milliseconds.
	 */
	protected void setDefaultIdleTimeout(long millis)
	{
		ApplicationDefaults.setIdleTimeoutMillis(millis);
	}

	/**
	 * Sets the default absolute timeout for sessions.
	 *
	 * <p>Sessions will be invalidated after this duration regardless of
	 * activity. This forces periodic re-authentication.</p>
	 *
	 * <p>A value of 0 means no absolute timeout.</p>
	 * <p>Can be overridden per page with {@link com.bellatia.annotations.SessionTimeout}.</p>
	 *
	 * @param millis Absolute timeout in milliseconds.
	 */
	protected void setDefaultAbsoluteTimeout(long millis)
	{
		ApplicationDefaults.setAbsoluteTimeoutMillis(millis);
	}

	/**
	 * Sets the maximum concurrent sessions per user.
	 *
	 * <p>A value of 0 means unlimited sessions.</p>
	 *
	 * @param maxSessions Maximum concurrent sessions per user.
	 */
	protected void setMaxConcurrentSessions(int maxSessions)
	{
		ApplicationDefaults.setMaxConcurrentSessions(maxSessions);
	}

	// ==================== DDOS PROTECTION ====================

	/**
	 * Sets the default rate limit for all requests.
	 *
	 * <p>Limits the number of requests per session within a time window.</p>
	 *
	 * <p>Can be overridden per page with {@link com.bellatia.annotations.RateLimit}.</p>
	 *
	 * @param maxRequests Maximum requests per window.
	 * @param windowMillis Window duration in milliseconds.
	 */
	protected void setDefaultRateLimit(int maxRequests, long windowMillis)
	{
		ApplicationDefaults.setRateLimit(maxRequests, windowMillis);
	}

	/**
	 * Sets the maximum concurrent connections per session.
	 *
	 * <p>Prevents a single session from exhausting server resources.</p>
	 *
	 * @param max Maximum concurrent connections.
	 */
	protected void setMaxConnectionsPerSession(int max)
	{
		ApplicationDefaults.setMaxConnectionsPerSession(max);
	}

	/**
	 * Sets the maximum concurrent connections per IP address.
	 *
	 * <p>Prevents a single IP from exhausting server resources.</p>
	 *
	 * @param max Maximum concurrent connections.
	 */
	protected void setMaxConnectionsPerIp(int max)
	{
		ApplicationDefaults.setMaxConnectionsPerIp(max);
	}

	/**
	 * Sets the maximum allowed request body size in bytes.
	 *
	 * <p>Requests with bodies larger than this will be rejected.</p>
	 *
	 * @param maxBytes Maximum body size in bytes.
	 */
	protected void setMaxRequestBodySize(long maxBytes)
	{
		ApplicationDefaults.setMaxRequestBodySize(maxBytes);
	}

	// ==================== TRANSPORT SECURITY ====================

	/**
	 * Sets whether HTTPS is required.
	 *
	 * @param required True to enforce HTTPS.
	 */
	protected void setHttpsRequired(boolean required)
	{
		ApplicationDefaults.setHttpsRequired(required);
	}

	/**
	 * Returns a value indicating if HTTPS is required.
	 *
	 * @return True if HTTPS is required.
	 */
	public boolean isHttpsRequired()
	{
		return ApplicationDefaults.isHttpsRequired();
	}

	/**
	 * Sets the default cookie attributes for all cookies.
	 *
	 * <p>The HttpOnly, Secure and SameSite attributes are also applied
	 * to the session cookie.</p>
	 *
	 * <p>Example for production HTTPS:</p>
	 * <pre>
	 * setSecureCookieDefaults(CookieDefaults.secure());
	 * </pre>
	 *
	 * @param defaults Cookie defaults.
	 */
	protected void setSecureCookieDefaults(CookieDefaults defaults)
	{
		ApplicationDefaults.setCookieDefaults(defaults);
	}

	/**
	 * Returns the default cookie attributes.
	 *
	 * @return Cookie defaults.
	 */
	public CookieDefaults getSecureCookieDefaults()
	{
		return ApplicationDefaults.getCookieDefaults();
	}

	// ==================== WEBSOCKET SECURITY ====================

	/**
	 * Adds an allowed Origin for WebSocket connections.
	 *
	 * <p>Example:</p>
	 * <pre>
	 * addAllowedOrigin("https://example.com");
	 * addAllowedOrigin("https://*.example.com");
	 * </pre>
	 *
	 * @param origin The allowed origin pattern.
	 */
	protected void addAllowedOrigin(String origin)
	{
		ApplicationDefaults.addAllowedOrigin(origin);
	}

	/**
	 * Sets the maximum allowed WebSocket message size.
	 *
	 * @param maxBytes Maximum message size in bytes.
	 */
	protected void setMaxWebSocketMessageSize(int maxBytes)
	{
		ApplicationDefaults.setMaxWebSocketMessageSize(maxBytes);
	}

	// ==================== CONTENT SECURITY POLICY ====================

	/**
	 * Sets the Content Security Policy configuration.
	 *
	 * <p>Controls which resources the browser is allowed to load.
	 * Set to null to disable CSP header entirely.</p>
	 *
	 * <p>Example:</p>
	 * <pre>
	 * setContentSecurityPolicy(
	 *     new Builder()
	 *         .defaultSrc(SELF)
	 *         .scriptSrc(SELF, NONCE)
	 *         .styleSrc(SELF, NONCE)
	 *         .objectSrc(NONE)
	 *         .frameAncestors(NONE)
	 *         .build()
	 * );
	 * </pre>
	 *
	 * @param csp The CSP configuration, or null to disable.
	 */
	protected void setContentSecurityPolicy(ContentSecurityPolicy csp)
	{
		ApplicationDefaults.setContentSecurityPolicy(csp, false);
	}

	/**
	 * Sets the Content Security Policy configuration with report-only mode option.
	 *
	 * @param csp The CSP configuration, or null to disable.
	 * @param reportOnly If true, use Content-Security-Policy-Report-Only header.
	 */
	protected void setContentSecurityPolicy(ContentSecurityPolicy csp, boolean reportOnly)
	{
		ApplicationDefaults.setContentSecurityPolicy(csp, reportOnly);
	}

	/**
	 * Returns the Content Security Policy configuration.
	 *
	 * @return CSP configuration, or null if disabled.
	 */
	public ContentSecurityPolicy getContentSecurityPolicy()
	{
		return ApplicationDefaults.getContentSecurityPolicy();
	}

	// ==================== AUTHENTICATION / AUTHORIZATION ====================

	/**
	 * Sets the security handler for authentication and authorization.
	 *
	 * <p>When configured, pages annotated with {@link com.bellatia.annotations.RequiresAuth},
	 * {@link com.bellatia.annotations.RequiresRole}, or {@link com.bellatia.annotations.RequiresPermission}
	 * will be checked before allowing access.</p>
	 *
	 * @param handler The security handler.
	 */
	protected void setSecurityHandler(SecurityHandler handler)
	{
		this.securityHandler = handler;
	}

	/**
	 * Checks access for a page class based on security annotations.
	 *
	 * @param pageClass The page class to check.
	 * @return Access check result.
	 */
	com.bellatia.security.AccessCheckResult checkAccess(Class pageClass)
	{
		boolean requiresAuth = pageClass.isAnnotationPresent(com.bellatia.annotations.RequiresAuth.class);
		com.bellatia.annotations.RequiresRole requiresRole =
			(com.bellatia.annotations.RequiresRole)pageClass.getAnnotation(com.bellatia.annotations.RequiresRole.class);
		com.bellatia.annotations.RequiresPermission requiresPermission =
			(com.bellatia.annotations.RequiresPermission)pageClass.getAnnotation(com.bellatia.annotations.RequiresPermission.class);

		// Check if page requires any security
		if (!requiresAuth && requiresRole == null && requiresPermission == null)
		{
			return com.bellatia.security.AccessCheckResult.ALLOWED;
		}

		// Security annotations present but no handler configured
		if (securityHandler == null)
		{
			LOG.warning("Security annotations present on {0} but no SecurityHandler configured", pageClass.getName());
			return com.bellatia.security.AccessCheckResult.denied(BellatiaHttpResponse.SC_FORBIDDEN);
		}

		BellatiaSession session = BellatiaSession.get();

		// Check authentication
		if (!securityHandler.isAuthenticated(session))
		{
			String loginUrl = securityHandler.getLoginUrl();
			// Redirects to the login page when the handler provides one, otherwise returns 401.
			if (loginUrl != null)
			{
				return com.bellatia.security.AccessCheckResult.redirect(loginUrl);
			}
			return com.bellatia.security.AccessCheckResult.denied(BellatiaHttpResponse.SC_UNAUTHORIZED);
		}

		// Check roles
		if (requiresRole != null)
		{
			// Any one listed role is enough. An empty role list leaves hasRole false, so access is
			// denied.
			boolean hasRole = false;
			for (String role : requiresRole.value())
			{
				if (securityHandler.hasRole(session, role))
				{
					hasRole = true;
					break;
				}
			}
			if (!hasRole)
			{
				return com.bellatia.security.AccessCheckResult.denied(BellatiaHttpResponse.SC_FORBIDDEN);
			}
		}

		// Check permissions (all must be true)
		if (requiresPermission != null)
		{
			// Every permission must be granted. An empty permission list grants access.
			for (String permission : requiresPermission.value())
			{
				if (!securityHandler.hasPermission(session, permission))
				{
					return com.bellatia.security.AccessCheckResult.denied(BellatiaHttpResponse.SC_FORBIDDEN);
				}
			}
		}

		return com.bellatia.security.AccessCheckResult.ALLOWED;
	}

	// ==================== FORM AUTHENTICATION ====================

	/**
	 * Sets the authenticator for form-based authentication.
	 *
	 * @param authenticator The authenticator implementation.
	 */
	protected void setAuthenticator(BellatiaAuthenticator authenticator)
	{
		ApplicationDefaults.setAuthenticator(authenticator);
	}

	/**
	 * Returns the configured authenticator.
	 *
	 * @return Authenticator, or null if not configured.
	 */
	public static BellatiaAuthenticator getAuthenticator()
	{
		return ApplicationDefaults.getAuthenticator();
	}

	/**
	 * Returns the login page path.
	 *
	 * @return Login page path, or null if not configured.
	 */
	public static String getLoginPage()
	{
		return ApplicationDefaults.getLoginPagePath();
	}

	/**
	 * Sets the login page path.
	 *
	 * @param path Login page path (e.g., "/login").
	 */
	protected void setLoginPage(String path)
	{
		ApplicationDefaults.setLoginPagePath(path);
	}

	/**
	 * Checks if a page requires authentication.
	 *
	 * @param pagePath The page path.
	 * @return true if the page requires authentication.
	 */
	boolean requiresAuthentication(String pagePath)
	{
		// Exact paths are checked before patterns. An unknown path, or one without PageInfo,
		// counts as not requiring authentication.
		Class pageClass = pageMap.get(pagePath);
		if (pageClass == null)
		{
			// Check pattern map
			for (Pattern p : patternMap.keySet())
			{
				Matcher m = p.matcher(pagePath);
				if (m.matches())
				{
					pageClass = patternMap.get(p);
					break;
				}
			}
		}

		if (pageClass != null)
		{
			PageInfo info = pageInfoMap.get(pageClass.getName());
			if (info != null)
			{
				return info.isRequiresAuth();
			}
		}

		return false;
	}

	// ==================== ERROR PAGE HANDLING ====================

	/**
	 * Sets a page to handle a specific HTTP error status code.
	 *
	 * <p>Example:</p>
	 * <pre>
	 * setErrorPage(404, Error404Page.class);
	 * setErrorPage(500, Error500Page.class);
	 * setErrorPage(403, AccessDeniedPage.class);
	 * </pre>
	 *
	 * @param statusCode The HTTP status code (e.g., 404, 500).
	 * @param pageClass The page class to render for this error.
	 */
	protected void setErrorPage(int statusCode, Class pageClass)
	{
		ErrorPageRegistry.setErrorPage(statusCode, pageClass);
	}

	/**
	 * Sets the default error page for all HTTP error status codes.
	 *
	 * <p>This is a fallback for any error status code that doesn't have a
	 * specific page configured via {@link #setErrorPage(int, Class)}.</p>
	 *
	 * @param pageClass The default error page class.
	 */
	protected void setDefaultErrorPage(Class pageClass)
	{
		ErrorPageRegistry.setDefaultErrorPage(pageClass);
	}

	/**
	 * Sets an exception handler to handle uncaught exceptions during page rendering.
	 *
	 * <p>Example:</p>
	 * <pre>
	 * setExceptionHandler(new ExceptionHandler() {
	 *     public void handleException(Throwable exception, ExceptionContext context) {
	 *         // Log to external monitoring service
	 *         SentryClient.captureException(exception);
	 *         // Send alert for critical errors
	 *         if (exception instanceof SQLException) {
	 *             EmailService.sendAlert(exception, context.getPageClass());
	 *         }
	 *     }
	 * });
	 * </pre>
	 *
	 * @param exceptionHandler The exception handler to use.
	 */
	protected void setExceptionHandler(ExceptionHandler exceptionHandler)
	{
		ApplicationDefaults.setExceptionHandler(exceptionHandler);
	}

	/**
	 * Sets development mode for verbose debugging output.
	 *
	 * <p>Warning: Disable in production to avoid logging sensitive data.</p>
	 *
	 * @param enabled true to enable development mode.
	 */
	protected void setDevMode(boolean enabled)
	{
		ApplicationDefaults.setDevMode(enabled);
	}

	/**
	 * Sets the path to the Bellatia JavaScript file.
	 *
	 * <p>Example:</p>
	 * <pre>
	 * setBellatiaScript("/js/vendor/bellatia.js");
	 * </pre>
	 *
	 * @param path The path to bellatia.js relative to the webapp root (should start with /).
	 */
	protected void setBellatiaScript(String path)
	{
		ApplicationDefaults.setBellatiaScript(path);
	}

	/**
	 * Returns a value indicating if development mode is enabled.
	 *
	 * @return True if development mode is enabled.
	 */
	public boolean isDevMode()
	{
		return ApplicationDefaults.isDevMode();
	}

	/**
	 * Sets the active property profile for environment-specific configuration.
	 *
	 * @param profile The profile name (e.g., "dev", "prod"), or null to disable.
	 */
	protected void setProfile(String profile)
	{
		BellatiaConfig.setProfile(profile);
	}

	/**
	 * Returns the application configuration.
	 *
	 * <p>Example:</p>
	 * <pre>
	 * BellatiaConfig config = Application.getConfig();
	 * String dbUrl = config.getString("datasource.url");
	 * int poolSize = config.getInt("datasource.poolSize", 10);
	 * </pre>
	 *
	 * @return The application configuration.
	 */
	public static BellatiaConfig getConfig()
	{
		return BellatiaConfig.get();
	}

	boolean pageMatch(String url)
	{
		// True for an exact page path, a CSS path, or a full match of any page pattern.
		if (!pageMap.containsKey(url) && !cssMap.containsKey(url)) {
			for (Pattern pattern:patternMap.keySet())
			{
				Matcher m = pattern.matcher(url);
				if (m.matches())
				{
					return true;
				}
			}

			return false;
		}

		return true;
	}

	/**
	 * Resolves the page class for a given URL path using the server-side routing map.
	 * Checks exact URLs, CSS files, and pattern-matched URLs.
	 *
	 * @param url The URL path to resolve.
	 * @return The page class, or null if no match.
	 */
	Class resolvePageClass(String url)
	{
		// Exact page paths take priority over CSS paths, and both take priority over patterns.
		// Among patterns, the first match in map order is returned.
		if (pageMap.containsKey(url)) {
			return pageMap.get(url);
		} else if (cssMap.containsKey(url)) {
			return cssMap.get(url);
		} else {
			for (Pattern pattern:patternMap.keySet())
			{
				Matcher m = pattern.matcher(url);
				if (m.matches())
				{
					return patternMap.get(pattern);
				}
			}
		}

		return null;
	}

	HttpFile createFile(BellatiaHttpRequest request)
	{
		// Stays null when the URL matches nothing or the constructor fails. Page classes need an
		// accessible no-argument constructor.
		HttpFile page = null;
		String url = request.getPathInfo();

		try
		{
			if (pageMap.containsKey(url)) {
			Class pageClass = pageMap.get(request.getPathInfo());
			page = (HttpFile)pageClass.getDeclaredConstructor().newInstance();
		}
			else if (cssMap.containsKey(url)) {
				Class cssClass = cssMap.get(request.getPathInfo());
				page = (HttpFile)cssClass.getDeclaredConstructor().newInstance();
			}
			else {
				// HashMap gives no defined iteration order. The loop stops at the first match, so
				// when several patterns match, the page built is the one reached first.
				for (Pattern pattern:patternMap.keySet())
				{
					Matcher m = pattern.matcher(url);
					if (m.matches())
					{
						Class pageClass = patternMap.get(pattern);
						page = (HttpFile)pageClass.getDeclaredConstructor().newInstance();
						UrlParameters urlParams = new UrlParameters();

						// groupCount equals the number of placeholders in the path, so each group
						// i+1 is paired with the name at index i.
						for (int i = 0; i < m.groupCount(); i++)
						{
							urlParams.add(patternParams.get(pattern).get(i), m.group(i + 1));
						}

						page.setUrlParameters(urlParams);
						break;
					}
				}
			}

		}
		catch (IllegalAccessException | IllegalArgumentException | InstantiationException |
				NoSuchMethodException | SecurityException | InvocationTargetException ex)
		{
			// Instantiation failures are only logged, and the caller receives null.
			LOG.error("Failed to instantiate page for URL: " + url, ex);
		}

		return page;
	}

	/**
	 * Checks that bellatia.js version matches the library version.
	 * Logs a warning if mismatched to help developers catch version drift.
	 * Accepts 0.0.0 and 1.0.4.
	 */
	private void checkJsVersion(ServletContext context)
	{
		final String EXPECTED_VERSION = "1.0.4";
		String scriptPath = ApplicationDefaults.getBellatiaScript();
		// A version read by an earlier start is not reported for a script that is not found now.
		StartupLog.setJsVersion(null);

		try
		{
			// getResourceAsStream returns null for a missing file, so the reader is only created
			// when the stream exists. try-with-resources accepts null resources.
			try (InputStream is = context.getResourceAsStream(scriptPath);
				 BufferedReader reader = is != null ? new BufferedReader(new InputStreamReader(is)) : null)
			{
				if (reader == null)
				{
					LOG.warning("Bellatia JavaScript file not found: {0}. " +
						"Ensure the file is deployed in your web application root.", scriptPath);
					return;
				}

				String line;
				while ((line = reader.readLine()) != null)
				{
					// Only the first line containing "bellatia.version" is examined. The loop stops
					// there even when no quoted value follows.
					if (line.contains("bellatia.version"))
					{
						// Extract the first quoted value after bellatia.version
						int versionPos = line.indexOf("bellatia.version");
						// For a line like bellatia.version = "1.0.4", start and end are the indexes
						// of the two quotes, and the text between them is taken.
						int start = line.indexOf('"', versionPos);
						int end = line.indexOf('"', start + 1);

						if (start >= 0 && end > start)
						{
							String jsVersion = line.substring(start + 1, end);
							StartupLog.setJsVersion(jsVersion);

							// The expected version and "0.0.0" both pass without a warning. Any
							// other value logs a mismatch.
							if (!jsVersion.equals("0.0.0") && !jsVersion.equals(EXPECTED_VERSION))
							{
								LOG.warning("Bellatia version mismatch: {0} is v{1} but BellatiaLib is v{2}. " +
									"Update your JavaScript file to match the library version.",
									scriptPath, jsVersion, EXPECTED_VERSION);
							}
						}
						break;
					}
				}
			}
		}
		catch (Exception ex)
		{
			LOG.warning("Unable to verify bellatia.js version: {0}", ex.getMessage());
		}
	}
}
