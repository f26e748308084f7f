/*
 * Binds one object per container session to the thread handling a request, and keeps process-wide
 * maps of live sessions and of each user's session ids. register(BellatiaHttpRequest) is the entry
 * point for a request: it binds the request and session to thread-locals, which get(),
 * rotateSession and the thread-completion callback later read and clear. Attribute access, ids and
 * timestamps are delegated to the wrapped container session. Logging in, rotating the id and
 * setting a user id feed the CSRF token and the per-user session limit, while removeSession and
 * the invalidate methods undo the map and timer state.
 */
package com.bellatia;

import com.bellatia.html.HtmlPage;
import com.bellatia.messaging.events.EventDispatcher;
import com.bellatia.messaging.events.server.ApplicationEvent;
import com.bellatia.messaging.events.server.ApplicationEventListener;
import com.bellatia.messaging.events.server.SessionEvent;
import com.bellatia.messaging.events.server.SessionEventListener;
import com.bellatia.security.RateLimiter;
import com.bellatia.security.UserPrincipal;

import java.io.InputStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * This class holds the html sessions objects for a user's  
 * 
 * 
 */
public final class BellatiaSession implements BellatiaThreadListener {
	
	private final HttpSessionRef httpSessionRef;

	/**
	 * Shared by every session; the resource and path helpers fall back to an empty context path or
	 * null while it is unset.
	 */
	private static AppContext appContext;
	
	private final BellatiaPageCache pageCache;
	private final ClientProfile clientProfile;
	private final BellatiaWorkerThreads workerThreads;
	private final BellatiaTimers timers = new BellatiaTimers();

	private String csrfToken;
	private String userId;
	private UserPrincipal principal;
	
	private final EventDispatcher eventDispatcher;
	private RateLimiter rateLimiter;

	/**
	 * Set by register and registerThread, cleared by unregisterThread and onThreadComplete so a
	 * pooled thread does not carry a session into another request.
	 */
	private static final ThreadLocal<BellatiaSession> threadSessions = new ThreadLocal<>();
	
	/**
	 * Only set by register(BellatiaHttpRequest); rotateSession depends on it.
	 */
	private static final ThreadLocal<BellatiaHttpRequest> threadRequests = new ThreadLocal<>();
	
	/**
	 * Keyed by container session id; rotateSession re-keys an entry, dispatchApplicationEvent
	 * walks the values, and the concurrent-session limit looks sessions up here.
	 */
	private static final ConcurrentHashMap<String, BellatiaSession> activeSessions 
		= new ConcurrentHashMap<>();

	/**
	 * Per user id, session ids in tracking order with the oldest at the head; a user's entry is
	 * removed once its deque becomes empty.
	 */
	private static final ConcurrentHashMap<String, ConcurrentLinkedDeque<String>> userSessions
		= new ConcurrentHashMap<>();
	
	private BellatiaSession(BellatiaHttpSession webSession) {
		this.httpSessionRef = new HttpSessionRef(webSession);
		this.pageCache = new BellatiaPageCache();
		this.clientProfile = new ClientProfile();
		this.workerThreads = new BellatiaWorkerThreads();
		this.eventDispatcher = new EventDispatcher();
		// Registration lets onThreadComplete run when the monitor reports a finished thread;
		// removeSession undoes it.
		BellatiaThreadMonitor.registerListener(this); 
	}
	
	public static void setAppContext(AppContext context) {
		appContext = context;
	}
	
	public static AppContext getAppContext() {
		return appContext;
	}

	public static void register(BellatiaHttpRequest request) {
		threadRequests.set(request);
		com.bellatia.i18n.BellatiaLocale.setRequest(request);
		// getSession(true) asks the container to create a session when the request has none.
		BellatiaSession bellatiaSession = register(request.getSession(true));
		// The client profile is re-read from every request, not only the first.
		bellatiaSession.updateClientProfile(request);
	}
	
	/**
	 * Reuses the instance stored under "bellatia.session", so one BellatiaSession lives as long as its
	 * container session. Calling this on every request re-adds it to activeSessions and binds it
	 * to the thread.
	 */
	public static BellatiaSession register(BellatiaHttpSession webSession) {
		BellatiaSession bellatiaSession = (BellatiaSession)webSession.getAttribute("bellatia.session");
		if (bellatiaSession == null) {
			bellatiaSession = new BellatiaSession(webSession);
			webSession.setAttribute("bellatia.session", bellatiaSession);
			// Application.cleanupSession destroys the cache stored under this name.
			webSession.setAttribute("bellatia.pages", bellatiaSession.pageCache);
		}
		// Putting the same instance again restores an entry that removeSession or invalidation may
		// have dropped.
		activeSessions.put(bellatiaSession.getId(), bellatiaSession);
		threadSessions.set(bellatiaSession);
		return bellatiaSession;
	}
	
	public static boolean isValid() {
		return get() != null;
	}
	
	public static BellatiaSession get() {
		return threadSessions.get();
	}

	static void registerThread(BellatiaSession session) {
		threadSessions.set(session);
	}

	static void unregisterThread() {
		threadSessions.remove();
	}

	/** @deprecated Use {@link #registerThread(BellatiaSession)} instead */
	@Deprecated
	static void registerWorkerThread(BellatiaSession bellatiaSession) {
		registerThread(bellatiaSession);
	}

	/** @deprecated Use {@link #unregisterThread()} instead */
	@Deprecated
	static void unregisterWorkerThread() {
		unregisterThread();
	}
	
	public static Collection<BellatiaSession> getSessions() {
		return activeSessions.values();
	}
	
	/**
	 * Called when the container destroys a session; it stops the session's timers, stops its
	 * thread-completion callbacks and drops its user tracking. Unknown ids are ignored.
	 */
	public static void removeSession(String sessionId) {
		BellatiaSession session = activeSessions.remove(sessionId);
		if (session != null) {
			session.timers.stopAll();
			BellatiaThreadMonitor.unregisterListener(session);
			// A session with no user id was never tracked, so there is nothing to untrack.
			if (session.userId != null) {
				untrackUserSession(session.userId, sessionId);
			}
		}
	}
	
    /**
     * This method sets the current page by its ID and returns it.
     */
    public HtmlPage setCurrentPage(String pageId) {
    	return pageCache.setCurrentPage(pageId); 
    }
    
    /**
     * This method sets the given page as the current page.
     * @param htmlPage The page to make current
     */
    public void setCurrentPage(HtmlPage htmlPage) {
    	pageCache.setCurrentPage(htmlPage);
    }
    
    /**
     * This method returns the user's client profile of the web browser
     * @return  The client profile of the current user
     */
    public ClientProfile getClientProfile() {
    	return clientProfile;
    }
    
	public long getCreationTime() {
		return httpSessionRef.get().getCreationTime();
	}
	
	public String getId() {
		// Each delegating accessor reads the container session on every call, so the id reflects a
		// change made by rotateSession.
		return httpSessionRef.get().getId();
	}
	
	public long getLastAccessedTime() {
		return httpSessionRef.get().getLastAccessedTime();
	}
	
	public String getContextPath() {
		return appContext != null ? appContext.getContextPath() : "";
	}
	
	public InputStream getResourceAsStream(String path) {
		return appContext != null ? appContext.getResourceAsStream(path) : null;
	}
	
	public String getRealPath(String path) {
		return appContext != null ? appContext.getRealPath(path) : null;
	}
	
	public void setMaxInactiveInterval(int interval) {
		httpSessionRef.get().setMaxInactiveInterval(interval);
	}
		
	public int getMaxInactiveInterval() {
		return httpSessionRef.get().getMaxInactiveInterval();
	}
	
	public Object getAttribute(String name) {
		return httpSessionRef.get().getAttribute(name);
	}
	
	public String getAttributeAsString(String name) {
		return getAttributeAsString(name, null);
	}
	
	public String getAttributeAsString(String name, String defValue) {
		Object value = getAttribute(name);
		// Any non-null value is converted with toString, so this works for attributes of any type.
		return value != null ? value.toString() : defValue;
	}
	
	public Integer getAttributeAsInt(String name) {
		return getAttributeAsInt(name, null);
	}
	
	public Integer getAttributeAsInt(String name, Integer defValue) {
		Object value = getAttribute(name);
		// The cast throws ClassCastException when the stored value is not an Integer; no
		// conversion from String or other numbers is attempted, and the Long, Short, Float, Double
		// and Boolean variants behave the same way.
		return value != null ? (Integer)value : defValue;
	}
	
	public Long getAttributeAsLong(String name) {
		return getAttributeAsLong(name, null);
	}
	
	public Long getAttributeAsLong(String name, Long defValue) {
		Object value = getAttribute(name);
		return value != null ? (Long)value : defValue;
	}
	
	public Short getAttributeAsShort(String name) {
		return getAttributeAsShort(name, null);
	}
	
	public Short getAttributeAsShort(String name, Short defValue) {
		Object value = getAttribute(name);
		return value != null ? (Short)value : defValue;
	}
	
	public Float getAttributeAsFloat(String name) {
		return getAttributeAsFloat(name, null);
	}
	
	public Float getAttributeAsFloat(String name, Float defValue) {
		Object value = getAttribute(name);
		return value != null ? (Float)value : defValue;
	}
	
	public Double getAttributeAsDouble(String name) {
		return getAttributeAsDouble(name, null);
	}
	
	public Double getAttributeAsDouble(String name, Double defValue) {
		Object value = getAttribute(name);
		return value != null ? (Double)value : defValue;
	}
	
	public Boolean getAttributeAsBoolean(String name) {
		return getAttributeAsBoolean(name, null);
	}
	
	public Boolean getAttributeAsBoolean(String name, Boolean defValue) {
		Object value = getAttribute(name);
		return value != null ? (Boolean)value : defValue;
	}
	
	public Enumeration<String> getAttributeNames() {
		BellatiaHttpSession webSession = httpSessionRef.get();
		return webSession.getAttributeNames();
	}
	
	public void setAttribute(String name, Object value) {
		httpSessionRef.get().setAttribute(name, value);
	}
	
	public void removeAttribute(String name) {
		httpSessionRef.get().removeAttribute(name);
	}
	
	public void login(UserPrincipal principal) {
		if (principal == null) {
			throw new IllegalArgumentException("UserPrincipal must not be null");
		}
		this.principal = principal;
		// A fresh token means any token handed out before login no longer passes
		// validateCsrfToken.
		regenerateCsrfToken();
	}
	
	public void logout() {
		this.principal = null;
		// Invalidating stops the timers, drops the session from the maps and ends the container
		// session.
		invalidate();
	}
	
	public UserPrincipal getPrincipal() {
		return principal;
	}
	
	public boolean isAuthenticated() {
		return principal != null;
	}

	public void invalidate() {
		// Timers and user tracking are cleared and the id is read before the container session is
		// invalidated, since getId reads that session.
		timers.stopAll();
		if (userId != null) {
			untrackUserSession(userId, getId());
		}
		activeSessions.remove(getId());
		httpSessionRef.get().invalidate();
	}
	
	public boolean isNew() {
		return httpSessionRef.get().isNew();
	}
	
    public HtmlPage getCurrentPage() {
    	return pageCache.getPage();
    }

    public HtmlPage getPage(String pageId) {
    	return pageCache.getPage(pageId);
    }
    
	@Override
	public void onThreadComplete() {
		// Runs on the completing thread: the page cache's thread state is released, queued worker
		// threads are started, and the thread-locals and request locale are cleared so the next
		// use of this thread starts unbound.
		pageCache.releaseThread();
		workerThreads.start();
		threadSessions.remove();
		threadRequests.remove();
		com.bellatia.i18n.BellatiaLocale.setRequest(null);
	}
	
	private void updateClientProfile(BellatiaHttpRequest request) {
    	clientProfile.initialize(request);
    }
	
	/**
	 * Queuing is serialized on this session's lock.
	 */
	synchronized void queueWorkerThread(BellatiaWorkerThread workerThread) {
		workerThreads.add(workerThread);
	}

	void registerTimer(BellatiaTimer timer) {
		timers.add(timer);
	}

	public synchronized String getCsrfToken() {
		// Created lazily on first read; the lock makes concurrent first reads return the same
		// token.
		if (csrfToken == null) {
			csrfToken = UUID.randomUUID().toString();
		}
		return csrfToken;
	}

	public boolean validateCsrfToken(String token) {
		// Until getCsrfToken, login or regenerateCsrfToken has issued a token, every check fails.
		if (token == null || csrfToken == null) {
			return false;
		}
		return constantTimeEquals(csrfToken, token);
	}

	public synchronized String regenerateCsrfToken() {
		csrfToken = UUID.randomUUID().toString();
		return csrfToken;
	}

	/**
	 * Only valid on a thread bound by register(BellatiaHttpRequest). The old id must be read before
	 * changeSessionId because getId reads the container session; the map is then re-keyed and a
	 * new CSRF token issued.
	 */
	public void rotateSession() {
		BellatiaHttpRequest request = threadRequests.get();
		if (request == null) {
			throw new IllegalStateException(
				"rotateSession() must be called during request processing");
		}
		String oldId = getId();
		String newId = request.changeSessionId();
		activeSessions.remove(oldId);
		activeSessions.put(newId, this);
		// The rotated id is added at the end of its user's deque, so for the concurrent limit this
		// session now counts as the newest.
		if (userId != null) {
			untrackUserSession(userId, oldId);
			trackUserSession(userId, newId);
		}
		regenerateCsrfToken();
	}

	/**
	 * Checks whether this session has expired based on idle and absolute timeouts.
	 *
	 * @return true if the session has expired
	 */
	public boolean isExpired() {
		// Example: with a 30-minute idle timeout and a last access 31 minutes ago, the first check
		// returns true; a timeout of 0 or less turns that check off.
		long now = System.currentTimeMillis();
		long idleTimeout = ApplicationDefaults.getIdleTimeoutMillis();
		if (idleTimeout > 0 && (now - getLastAccessedTime()) > idleTimeout) {
			return true;
		}
		long absoluteTimeout = ApplicationDefaults.getAbsoluteTimeoutMillis();
		if (absoluteTimeout > 0 && (now - getCreationTime()) > absoluteTimeout) {
			return true;
		}
		return false;
	}

	/**
	 * Sets the user ID for this session. Used for concurrent session tracking.
	 *
	 * @param userId the user's identifier
	 */
	public void setUserId(String userId) {
		// The id is untracked under the previous user first, so switching users, or setting the
		// same user again, moves this session to the end of the deque.
		if (this.userId != null) {
			untrackUserSession(this.userId, getId());
		}
		this.userId = userId;
		if (userId != null) {
			trackUserSession(userId, getId());
			// Enforcement runs after tracking, so this session already counts toward the limit.
			enforceConcurrentSessionLimit(userId);
		}
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Invalidates this session and removes its tracking from concurrent session limits.
	 */
	public void invalidateSession() {
		timers.stopAll();
		if (userId != null) {
			untrackUserSession(userId, getId());
		}
		activeSessions.remove(getId());
		BellatiaHttpSession httpSession = httpSessionRef.get();
		if (httpSession != null) {
			httpSession.invalidate();
		}
	}

	private static void trackUserSession(String userId, String sessionId) {
		userSessions.computeIfAbsent(userId, k -> new ConcurrentLinkedDeque<>())
			.addLast(sessionId);
	}

	private static void untrackUserSession(String userId, String sessionId) {
		ConcurrentLinkedDeque<String> sessions = userSessions.get(userId);
		if (sessions != null) {
			sessions.remove(sessionId);
			if (sessions.isEmpty()) {
				userSessions.remove(userId);
			}
		}
	}

	private static void enforceConcurrentSessionLimit(String userId) {
		int max = ApplicationDefaults.getMaxConcurrentSessions();
		// A limit of 0 or less means no limit.
		if (max <= 0) {
			return;
		}
		ConcurrentLinkedDeque<String> sessions = userSessions.get(userId);
		if (sessions == null) {
			return;
		}
		// Example: with a limit of 2 and deque [a, b, c], a is polled and invalidated, leaving [b,
		// c]; ids whose session is no longer in activeSessions are dropped with no further action.
		while (sessions.size() > max) {
			String oldestSessionId = sessions.pollFirst();
			if (oldestSessionId != null) {
				BellatiaSession oldest = activeSessions.get(oldestSessionId);
				if (oldest != null) {
					// Clearing the user id first stops invalidateSession from untracking an id
					// that pollFirst already removed.
					oldest.userId = null;
					oldest.invalidateSession();
				}
			}
		}
	}

	public synchronized boolean checkRateLimit() {
		int maxRequests = ApplicationDefaults.getRateLimitMaxRequests();
		// A limit of 0 or less turns rate limiting off and every request passes.
		if (maxRequests <= 0) {
			return true;
		}
		if (rateLimiter == null) {
			// The limiter is built once, with the settings in force at the first call; later
			// setting changes do not reach an existing limiter.
			rateLimiter = new RateLimiter(maxRequests, ApplicationDefaults.getRateLimitWindowMillis());
		}
		return rateLimiter.tryAcquire();
	}

	public void registerListener(SessionEventListener listener, Class<? extends SessionEvent>... eventTypes) {
		// Each event type is registered separately for the same listener; with no types given,
		// nothing is registered.
		for (Class<? extends SessionEvent> eventType : eventTypes) {
			eventDispatcher.registerListener(listener, eventType);
		}
	}

	public void registerListener(ApplicationEventListener listener, Class<? extends ApplicationEvent>... eventTypes) {
		for (Class<? extends ApplicationEvent> eventType : eventTypes) {
			eventDispatcher.registerListener(listener, eventType);
		}
	}

	public void dispatchEvent(SessionEvent event) {
		eventDispatcher.dispatchEvent(event);
	}

	public static void dispatchApplicationEvent(ApplicationEvent event) {
		// Delivered on the calling thread to each session in activeSessions, in no defined order.
		for (BellatiaSession session : activeSessions.values()) {
			session.eventDispatcher.dispatchEvent(event);
		}
	}

	private static boolean constantTimeEquals(String a, String b) {
		// Returns early only on a length mismatch; for equal lengths every character is compared
		// and differences are ORed together, so the time taken does not depend on where the first
		// mismatch is. Example: "ab" against "ac" gives 'b' XOR 'c' = 1, so the result is false.
		if (a.length() != b.length()) {
			return false;
		}
		int result = 0;
		for (int i = 0; i < a.length(); i++) {
			result |= a.charAt(i) ^ b.charAt(i);
		}
		return result == 0;
	}

}
