/*
 * Runs two applications on a test server and checks access control, session handling and login
 * lockout over real HTTP. AuthApp wires in the login page, SecCaller's handler and authenticator,
 * and a lockout of three failures for one second; BareApp has none of them. Separate
 * cookie-keeping clients stand for separate users. The last test also checks the bcrypt hasher
 * directly.
 */
package com.bellatia.sec;

import static com.bellatia.sec.SecCaller.get;
import static com.bellatia.sec.SecCaller.sessionCookie;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

import com.bellatia.AppContext;
import com.bellatia.Application;
import com.bellatia.TestServer;
import com.bellatia.security.BcryptHasher;
import com.bellatia.security.BruteForceConfig;

class SecAuthTest {
	/** Login page, security handler, authenticator and brute-force protection (3 failures, 1 s lock). */
	static class AuthApp extends Application {
		@Override
		protected void initialize(AppContext appCtx) {
			registerPackage("com.bellatia.sec.login");
			registerPackage("com.bellatia.sec.auth");
			setLoginPage("/login");
			setSecurityHandler(SecCaller.HANDLER);
			setAuthenticator(SecCaller.AUTHENTICATOR);
			// After 3 failed logins the lock lasts 1000 ms; the lockout test waits 1100 ms to pass
			// it.
			setBruteForceProtection(BruteForceConfig.create().maxAttempts(3).lockoutDurationMillis(1000));
		}

		@Override
		protected void destroy(AppContext appCtx) {
		}
	}

	/** The same pages with neither a login page nor a security handler. */
	static class BareApp extends Application {
		@Override
		protected void initialize(AppContext appCtx) {
			registerPackage("com.bellatia.sec.login");
			registerPackage("com.bellatia.sec.auth");
			// With no login page, an unauthenticated request gets 401 instead of a redirect.
			setLoginPage(null);
		}

		@Override
		protected void destroy(AppContext appCtx) {
		}
	}

	@Test
	void loginGrantsAuthPagesAndRolesAndPermissionsGuardTheirs() throws Exception {
		try (TestServer server = new TestServer(new AuthApp())) {
			HttpClient ada = server.client;
			HttpResponse<String> refused = get(ada, server.url("/secret"));
			assertEquals(302, refused.statusCode());
			// The original path is passed on URL-encoded, so "/secret" becomes redirect=%2Fsecret.
			assertTrue(refused.headers().firstValue("Location").orElse("").endsWith("/login?redirect=%2Fsecret"));
			// Keeps only the name=value part of the pre-login session cookie, dropping its
			// attributes.
			String before = sessionCookie(refused).split(";")[0];

			assertTrue(get(ada, server.url("/login?user=ada&password=wrong")).body().contains("denied"));
			HttpResponse<String> login = get(ada, server.url("/login?user=ada&password=secret"));
			assertTrue(login.body().contains("welcome Ada"), login.body());
			assertNotNull(sessionCookie(login));
			// Logging in must issue a new session id, different from the one held before.
			assertNotEquals(before, sessionCookie(login).split(";")[0]);

			assertTrue(get(ada, server.url("/secret")).body().contains("secret"));
			// Ada holds only the role "user", so the admin page and the write permission are both
			// refused.
			assertEquals(403, get(ada, server.url("/admin")).statusCode());
			assertEquals(403, get(ada, server.url("/write")).statusCode());

			// the id from before the login does not carry the login
			HttpResponse<String> fixated = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
				URI.create(server.url("/secret"))).header("Cookie", before).build(), HttpResponse.BodyHandlers.ofString());
			// The old id sent from a fresh client without a cookie store still redirects to login.
			assertEquals(302, fixated.statusCode());

			// Root uses its own client and so its own session, apart from Ada's.
			HttpClient root = SecCaller.newClient();
			assertEquals(302, get(root, server.url("/admin")).statusCode());
			assertTrue(get(root, server.url("/login?user=root&password=toor")).body().contains("welcome Root"));
			assertEquals(200, get(root, server.url("/admin")).statusCode());
			assertEquals(200, get(root, server.url("/write")).statusCode());
		}
		try (TestServer server = new TestServer(new BareApp())) {
			// BareApp gives 401 on the authenticated-only page but 403 on the role and permission
			// pages.
			assertEquals(401, server.get("/secret").statusCode());
			assertEquals(403, server.get("/admin").statusCode());
			assertEquals(403, server.get("/write").statusCode());
		}
	}

	@Test
	void bruteForceLocksAccountAndAddressUntilTheLockTimePassesAndBcryptVerifies() throws Exception {
		try (TestServer server = new TestServer(new AuthApp())) {
			// Three wrong passwords reach maxAttempts.
			for (int i = 0; i < 3; i++) {
				assertTrue(server.get("/login?user=ada&password=guess" + i).body().contains("denied"));
			}
			// Even the right password is refused while the account is locked.
			assertTrue(server.get("/login?user=ada&password=secret").body().contains("locked"));
			// Root logs in from a separate session with its correct password and is refused too,
			// because both clients come from the same address.
			assertTrue(get(SecCaller.newClient(), server.url("/login?user=root&password=toor")).body().contains("locked"));
			Thread.sleep(1100);
			assertTrue(server.get("/login?user=ada&password=secret").body().contains("welcome Ada"));
		}
		BcryptHasher hasher = new BcryptHasher(BcryptHasher.MIN_COST);
		String hash = hasher.hash("pa55");
		// Two hashes of the same password differ, yet each one verifies.
		assertNotEquals(hash, hasher.hash("pa55"));
		assertTrue(hasher.verify("pa55", hash));
		assertFalse(hasher.verify("pa56", hash));
		// A string that is not a hash verifies as false rather than throwing.
		assertFalse(hasher.verify("pa55", "not-a-hash"));
	}
}
