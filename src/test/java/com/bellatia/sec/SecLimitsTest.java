/*
 * Exercises the limits set on one app: a rate of 5 requests per 1000 ms, a 1024-byte body cap, an
 * HTTPS redirect that honours X-Forwarded-Proto, an origin allow-list for WebSockets, and caps of
 * one socket per session and two per address. The HTTP test mixes the server's own client, fresh
 * SecCaller clients and raw sockets for requests whose Host header it must control. The WebSocket
 * test reads refusals either as a failed handshake with status 403 or as a close with code 1008.
 */
package com.bellatia.sec;

import static com.bellatia.sec.SecCaller.get;
import static com.bellatia.sec.SecCaller.pageId;
import static com.bellatia.sec.SecCaller.post;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocketHandshakeException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import com.bellatia.AppContext;
import com.bellatia.Application;
import com.bellatia.TestServer;

class SecLimitsTest {
	static final String ORIGIN = "http://app.good.test";

	static class LimitsApp extends Application {
		@Override
		protected void initialize(AppContext appCtx) {
			registerPackage("com.bellatia.sec.limits");
			setDefaultRateLimit(5, 1000);
			setMaxRequestBodySize(1024);
			setHttpsRequired(true);
			addAllowedOrigin("http://*.good.test");
			setMaxConnectionsPerSession(1);
			setMaxConnectionsPerIp(2);
		}

		@Override
		protected void destroy(AppContext appCtx) {
		}
	}

	@Test
	void rateBodySizeAndHttpsAreEnforced() throws Exception {
		try (TestServer server = new TestServer(new LimitsApp())) {
			// A separate client's request does not count against the server client's quota of 5.
			assertEquals(200, get(SecCaller.newClient(), server.url("/ping")).statusCode());
			for (int i = 0; i < 5; i++) {
				assertEquals(200, server.get("/ping").statusCode());
			}
			// The sixth request from the same client within the window gets 429.
			assertEquals(429, server.get("/ping").statusCode());
			// A new client still gets 200 from the same address, so the rate is counted per client
			// and not per address.
			assertEquals(200, get(SecCaller.newClient(), server.url("/ping")).statusCode());
			// Waiting past the 1000 ms window lets the limited client through again.
			Thread.sleep(1100);
			assertEquals(200, server.get("/ping").statusCode());

			HttpClient client = SecCaller.newClient();
			// "x=" plus 1100 bytes is 1102 bytes, over the 1024 cap, so 413. With 1000 bytes the
			// body is 1002 bytes and passes.
			assertEquals(413, post(client, server.url("/ping"), "x=" + "a".repeat(1100)).statusCode());
			assertEquals(200, post(client, server.url("/ping"), "x=" + "a".repeat(1000)).statusCode());

			URI uri = URI.create(server.url("/"));
			String plain = raw(uri, "GET /ping?q=1 HTTP/1.1\r\nHost: example.test:8080\r\nConnection: close\r\n\r\n");
			assertTrue(plain.startsWith("HTTP/1.1 301"), plain);
			assertTrue(plain.contains("Location: https://example.test/ping?q=1\r\n"), plain);
			// X-Forwarded-Proto written in capitals still counts as HTTPS, so no redirect is sent.
			String proxied = raw(uri, "GET /ping HTTP/1.1\r\nHost: example.test\r\nX-Forwarded-Proto: HTTPS\r\nConnection: close\r\n\r\n");
			assertTrue(proxied.startsWith("HTTP/1.1 200"), proxied);
		}
	}

	@Test
	void webSocketsNeedAnAllowedOriginAndStayWithinTheLimits() throws Exception {
		try (TestServer server = new TestServer(new LimitsApp())) {
			HttpClient a = SecCaller.newClient();
			String pageA = pageId(get(a, server.url("/ping")).body());
			// A disallowed Origin fails the handshake, and the future from SecWs.open wraps a
			// WebSocketHandshakeException whose response carries 403.
			ExecutionException refused = assertThrows(ExecutionException.class,
				() -> SecWs.open(server, a, pageA, "http://evil.test"));
			assertEquals(403, ((WebSocketHandshakeException) refused.getCause()).getResponse().statusCode());

			SecWs first = SecWs.open(server, a, pageA, ORIGIN);
			// Session a already holds its one allowed socket, so further sockets from it are
			// accepted and then closed with 1008 (policy violation).
			assertEquals(1008, SecWs.open(server, a, pageA, ORIGIN).closed.get(3, TimeUnit.SECONDS));
			assertEquals(1008, SecWs.open(server, a, pageA, ORIGIN).closed.get(3, TimeUnit.SECONDS));

			HttpClient b = SecCaller.newClient();
			// Client b has its own session, so its socket is allowed, which makes two sockets from
			// the one test address.
			SecWs second = SecWs.open(server, b, pageId(get(b, server.url("/ping")).body()), ORIGIN);
			HttpClient c = SecCaller.newClient();
			String pageC = pageId(get(c, server.url("/ping")).body());
			// Client c's session has no socket yet, but the address cap of two is reached, so its
			// socket is closed with 1008.
			assertEquals(1008, SecWs.open(server, c, pageC, ORIGIN).closed.get(3, TimeUnit.SECONDS));
			assertFalse(first.closed.isDone() || second.closed.isDone());

			// Closing a's socket and waiting for its close frees one place under the address cap.
			// c can then connect, and its socket is still open 200 ms later.
			first.socket.sendClose(1000, "").get(3, TimeUnit.SECONDS);
			first.closed.get(3, TimeUnit.SECONDS);
			SecWs third = SecWs.open(server, c, pageC, ORIGIN);
			Thread.sleep(200);
			assertFalse(third.closed.isDone());
		}
	}

	/**
	 * Sends a hand-written request and reads the reply as ISO-8859-1, which maps each byte to one
	 * char. readAllBytes returns only when the server closes the connection, so callers send
	 * Connection: close.
	 */
	private static String raw(URI uri, String request) throws Exception {
		try (Socket socket = new Socket(uri.getHost(), uri.getPort())) {
			OutputStream out = socket.getOutputStream();
			out.write(request.getBytes(StandardCharsets.US_ASCII));
			out.flush();
			InputStream in = socket.getInputStream();
			return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
		}
	}
}
