/*
 * Tests session lifetime rules through VisitPage and the login pages: expiry after idleness,
 * expiry despite steady activity, a second login by the same user ending the first session, and
 * attributes and events staying with their own session. Session ids are read back from the "visit
 * N of id" text and matched against entries that the monitor listener and VisitPage add to static
 * collections.
 */
package com.bellatia.sec;

import static com.bellatia.sec.SecCaller.get;
import static com.bellatia.sec.SecCaller.pageId;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.bellatia.AppContext;
import com.bellatia.Application;
import com.bellatia.BellatiaHttpSession;
import com.bellatia.BellatiaSessionListener;
import com.bellatia.BellatiaSessionMonitor;
import com.bellatia.TestServer;
import com.bellatia.sec.sessions.VisitPage;

class SecSessionTest {
	/**
	 * Thread-safe list so the listener can add entries while the test reads them. It is never
	 * cleared, so the checks use contains.
	 */
	static final List<String> MONITORED = new CopyOnWriteArrayList<>();

	/** Idle timeout 1 s, absolute timeout 2 s, one session per user; a monitor listener records sessions. */
	static class SessionsApp extends Application {
		@Override
		protected void initialize(AppContext appCtx) {
			registerPackage("com.bellatia.sec.login");
			registerPackage("com.bellatia.sec.sessions");
			setLoginPage("/login");
			setSecurityHandler(SecCaller.HANDLER);
			setAuthenticator(SecCaller.AUTHENTICATOR);
			setDefaultIdleTimeout(1000);
			setDefaultAbsoluteTimeout(2000);
			setMaxConcurrentSessions(1);
			BellatiaSessionMonitor.addListener(new BellatiaSessionListener() {
				public void sessionCreated(BellatiaHttpSession session) {
					MONITORED.add("created " + session.getId());
				}

				public void sessionDestroyed(BellatiaHttpSession session) {
					MONITORED.add("destroyed " + session.getId());
				}
			});
		}

		@Override
		protected void destroy(AppContext appCtx) {
		}
	}

	@Test
	void idleTimeoutEndsTheSessionWithItsPagesAndTellsTheListeners() throws Exception {
		try (TestServer server = new TestServer(new SessionsApp())) {
			String page = server.get("/visits").body();
			String id = sessionId(page);
			assertTrue(MONITORED.contains("created " + id), MONITORED.toString());
			// With a null origin no Origin header is sent, and the socket goes out with the server
			// client's session cookie.
			SecWs ws = SecWs.open(server, server.client, pageId(page), null);
			// 1200 ms with no request passes the idle limit.
			Thread.sleep(1200);
			// The first request after expiry is refused with 401, and by then the session's end
			// has been reported to the listener.
			assertEquals(401, server.get("/visits").statusCode());
			assertTrue(MONITORED.contains("destroyed " + id), MONITORED.toString());
			// Ending the session also closes the socket opened for its page; get waits up to 3 s
			// for that close.
			ws.closed.get(3, TimeUnit.SECONDS);
			// The next request starts a new session, so the visit count is back at 1.
			assertTrue(server.get("/visits").body().contains(">visit 1 of "));
		}
	}

	@Test
	void absoluteTimeoutEndsAnActiveSession() throws Exception {
		try (TestServer server = new TestServer(new SessionsApp())) {
			long start = System.currentTimeMillis();
			int status = 200;
			// A request every 200 ms keeps the session active, so only the absolute limit can end
			// it. The 4000 ms bound stops the loop if that never happens.
			while (status == 200 && System.currentTimeMillis() - start < 4000) {
				status = server.get("/visits").statusCode();
				Thread.sleep(200);
			}
			assertEquals(401, status);
			// The 401 came no earlier than the 2000 ms absolute limit.
			assertTrue(System.currentTimeMillis() - start >= 2000);
		}
	}

	@Test
	void aNewLoginEndsTheUsersOlderSession() throws Exception {
		try (TestServer server = new TestServer(new SessionsApp())) {
			HttpClient first = SecCaller.newClient();
			HttpClient second = SecCaller.newClient();
			get(first, server.url("/login?user=ada&password=secret"));
			assertEquals(200, get(first, server.url("/secret")).statusCode());
			get(second, server.url("/login?user=ada&password=secret"));
			assertEquals(200, get(second, server.url("/secret")).statusCode());
			// With one session allowed per user, the second login ended the first client's
			// session, and the protected page now answers it with a 302 redirect.
			assertEquals(302, get(first, server.url("/secret")).statusCode());
			assertEquals(200, get(second, server.url("/secret")).statusCode());
		}
	}

	@Test
	void attributesAndSessionEventsStayWithTheirSession() throws Exception {
		try (TestServer server = new TestServer(new SessionsApp())) {
			HttpClient other = SecCaller.newClient();
			// Two visits from the server client share session a, so the second one reads "visit 2
			// of a".
			String a = sessionId(server.get("/visits").body());
			assertTrue(server.get("/visits").body().contains(">visit 2 of " + a));
			HttpResponse<String> visit = get(other, server.url("/visits"));
			String b = sessionId(visit.body());
			assertTrue(visit.body().contains(">visit 1 of "));
			List<String> events = new ArrayList<>();
			// drainTo empties the static queue. The expected order a:1, a:2, b:1 shows that each
			// session's listener saw only its own events.
			VisitPage.EVENTS.drainTo(events);
			assertEquals(List.of(a + ":1", a + ":2", b + ":1"), events);
		}
	}

	/**
	 * Extracts the session id that VisitPage prints after "visit N of ", up to the next tag, and
	 * fails the test with the HTML if it is absent.
	 */
	private static String sessionId(String html) {
		Matcher m = Pattern.compile(">visit \\d+ of ([^<]+)<").matcher(html);
		assertTrue(m.find(), html);
		return m.group(1);
	}
}
