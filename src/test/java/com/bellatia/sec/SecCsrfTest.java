/*
 * Checks that AJAX and WebSocket events are refused without the page's CSRF token, and that access
 * and security audit logging write one line per request or event. Each test starts a server with
 * CsrfApp, reads the events page, and takes its page id and token with SecCaller's extractors.
 * Handled events are read from EventPage.HANDLED. The log test attaches a collecting handler to
 * the two global loggers and removes it in finally.
 */
package com.bellatia.sec;

import static com.bellatia.sec.SecCaller.csrf;
import static com.bellatia.sec.SecCaller.pageId;
import static com.bellatia.sec.SecCaller.post;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.junit.jupiter.api.Test;

import com.bellatia.AppContext;
import com.bellatia.Application;
import com.bellatia.TestServer;
import com.bellatia.sec.csrf.EventPage;

class SecCsrfTest {
	static class CsrfApp extends Application {
		@Override
		protected void initialize(AppContext appCtx) {
			registerPackage("com.bellatia.sec.csrf");
			setCsrfProtectionEnabled(true);
			setAccessLoggingEnabled(true);
			setSecurityAuditLoggingEnabled(true);
		}

		@Override
		protected void destroy(AppContext appCtx) {
		}
	}

	@Test
	void eventsWithoutThePageTokenAreRefused() throws Exception {
		try (TestServer server = new TestServer(new CsrfApp())) {
			String page = server.get("/events").body();
			// The n parameter carries an event name, which the page records once the event is
			// handled.
			String form = "pageid=" + pageId(page) + "&n=";
			// A wrong token is refused with 403 and a body that mentions csrf.
			HttpResponse<String> refused = post(server.client, server.url("/BellatiaAjaxEventHandler"), form + "a1&_csrf=forged");
			assertEquals(403, refused.statusCode());
			assertTrue(refused.body().contains("csrf"));
			assertEquals(200, post(server.client, server.url("/BellatiaAjaxEventHandler"), form + "a2&_csrf=" + csrf(page)).statusCode());
			// Waits up to 3 s for the accepted event's name, so "a2" is the first recorded.
			assertEquals("a2", EventPage.HANDLED.poll(3, TimeUnit.SECONDS));

			SecWs ws = SecWs.open(server, server.client, pageId(page), null);
			// The connection outlives a garbage collection: the session wrapper lives with the session.
			System.gc();
			// A WebSocket message without _csrf gets a reply mentioning csrf instead of being
			// handled.
			ws.socket.sendText("{\"pageid\":\"" + pageId(page) + "\",\"n\":\"w1\"}", true);
			assertTrue(ws.next().contains("csrf"));
			ws.socket.sendText("{\"pageid\":\"" + pageId(page) + "\",\"n\":\"w2\",\"_csrf\":\"" + csrf(page) + "\"}", true);
			assertEquals("w2", EventPage.HANDLED.poll(3, TimeUnit.SECONDS));
			// Only a2 and w2 were recorded; the refused a1 and w1 never reached the page.
			assertNull(EventPage.HANDLED.poll());
		}
	}

	@Test
	void accessAndAuditLogsWriteALine() throws Exception {
		List<String> lines = new CopyOnWriteArrayList<>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				// Only the formatted message is kept, so the checks match the text without a
				// timestamp or level prefix.
				lines.add(new SimpleFormatter().formatMessage(record));
			}

			public void flush() {
			}

			public void close() {
			}
		};
		Logger access = Logger.getLogger("com.bellatia.access");
		Logger audit = Logger.getLogger("com.bellatia.security.audit");
		access.addHandler(handler);
		audit.addHandler(handler);
		try (TestServer server = new TestServer(new CsrfApp())) {
			String page = server.client.send(HttpRequest.newBuilder(URI.create(server.url("/events")))
				.header("User-Agent", "sec-agent").build(), HttpResponse.BodyHandlers.ofString()).body();
			// The byte count is the UTF-8 length of the body, not its character count, and the
			// user agent sent above ends the line.
			awaitLine(lines, l -> l.startsWith("127.0.0.1 - - [")
				&& l.endsWith("] \"GET /events HTTP/1.1\" 200 " + page.getBytes(StandardCharsets.UTF_8).length + " \"-\" \"sec-agent\""));
			assertEquals(500, server.get("/events?fail=1").statusCode());
			awaitLine(lines, l -> l.contains("\"GET /events HTTP/1.1\" 500 "));
			// This post has no _csrf, so it is refused and should give both a 403 access line and
			// an audit line.
			post(server.client, server.url("/BellatiaAjaxEventHandler"), "pageid=" + pageId(page) + "&n=x");
			awaitLine(lines, l -> l.contains("\"POST /BellatiaAjaxEventHandler HTTP/1.1\" 403 "));
			awaitLine(lines, l -> l.matches("SECURITY_AUDIT event=CSRF_FAILURE user=- session=\\S+ ip=127\\.0\\.0\\.1 detail=AJAX request"));
		} finally {
			// The loggers are global, so the handler is removed here or it would keep collecting
			// in later tests.
			access.removeHandler(handler);
			audit.removeHandler(handler);
		}
	}

	private static void awaitLine(List<String> lines, Predicate<String> match) throws InterruptedException {
		// Polls up to 100 times every 20 ms, about 2 s, because a log line may arrive after the
		// response does.
		for (int i = 0; i < 100 && lines.stream().noneMatch(match); i++) {
			Thread.sleep(20);
		}
		assertTrue(lines.stream().anyMatch(match), lines.toString());
	}
}
