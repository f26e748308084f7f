/*
 * Supplies what a caller of the library provides for security tests: two fixed users, a
 * bcrypt-backed authenticator and a security handler that maps permissions to roles. It also has
 * HTTP helpers and regex extractors that the security tests use to read a page's id, CSRF token
 * and session cookie. The password hashes are computed once when the class loads and are shared by
 * every test.
 */
package com.bellatia.sec;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.bellatia.BellatiaSession;
import com.bellatia.security.BcryptHasher;
import com.bellatia.security.BellatiaAuthenticator;
import com.bellatia.security.SecurityHandler;
import com.bellatia.security.UserPrincipal;

/** What the library's caller supplies: its users, authenticator and security handler; and client helpers. */
public final class SecCaller {
	/**
	 * The component names make the record's accessors getId(), getName() and getRoles(), matching
	 * the getters of UserPrincipal.
	 */
	public record User(String getId, String getName, Set<String> getRoles) implements UserPrincipal {
	}

	/**
	 * The lowest cost keeps hashing fast enough for tests.
	 */
	private static final BcryptHasher HASHER = new BcryptHasher(BcryptHasher.MIN_COST);
	private static final Map<String, String> HASHES = Map.of(
		"ada", HASHER.hash("secret"), "root", HASHER.hash("toor"));
	private static final Map<String, User> USERS = Map.of(
		"ada", new User("1", "Ada", Set.of("user")),
		"root", new User("2", "Root", Set.of("admin", "perm:write")));

	/** Checks the password against the stored bcrypt hash. */
	public static final BellatiaAuthenticator AUTHENTICATOR = (name, password) ->
		HASHES.containsKey(name) && HASHER.verify(password, HASHES.get(name)) ? USERS.get(name) : null;

	/** Roles come from the session's principal; a permission p is the role "perm:p". */
	public static final SecurityHandler HANDLER = new SecurityHandler() {
		public boolean isAuthenticated(BellatiaSession session) {
			// A missing session counts as not authenticated.
			return session != null && session.isAuthenticated();
		}

		public boolean hasRole(BellatiaSession session, String role) {
			return session.getPrincipal().hasRole(role);
		}

		public boolean hasPermission(BellatiaSession session, String permission) {
			// For example, permission "write" checks the role "perm:write", which only root has.
			return session.getPrincipal().hasRole("perm:" + permission);
		}

		public String getLoginUrl() {
			return "/login";
		}
	};

	private SecCaller() {
	}

	public static HttpClient newClient() {
		// The cookie manager keeps JSESSIONID between requests, so each client acts as one browser
		// session.
		return HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
	}

	public static HttpResponse<String> get(HttpClient client, String url) throws Exception {
		return client.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
	}

	public static HttpResponse<String> post(HttpClient client, String url, String form) throws Exception {
		return client.send(HttpRequest.newBuilder(URI.create(url))
			.header("Content-Type", "application/x-www-form-urlencoded")
			.POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
	}

	/** The page id (the head's id) of a rendered page. */
	public static String pageId(String html) {
		return find("<head[^>]*\\sid=\"([^\"]+)\"", html);
	}

	/** The CSRF token of a rendered page. */
	public static String csrf(String html) {
		return find("<meta[^>]*bellatia_csrf_token[^>]*content=\"([^\"]+)\"", html);
	}

	public static String sessionCookie(HttpResponse<?> response) {
		return response.headers().allValues("Set-Cookie").stream()
			.filter(c -> c.startsWith("JSESSIONID=")).findFirst().orElse(null);
	}

	private static String find(String regex, String text) {
		Matcher m = Pattern.compile(regex).matcher(text);
		// Fails the test with the regex and the whole text, so a missing id or token shows what
		// was rendered.
		if (!m.find()) {
			throw new AssertionError("no " + regex + " in " + text);
		}
		return m.group(1);
	}
}
