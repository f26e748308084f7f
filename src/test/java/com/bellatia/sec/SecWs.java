/*
 * A test-side WebSocket client: open derives the endpoint path from BellatiaWebsocket's
 * annotation, connects through the given HttpClient so that client's cookies go along, and returns
 * this listener. Tests read frames through next and wait on closed for the close code, or -1 after
 * an error.
 */
package com.bellatia.sec;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.bellatia.BellatiaWebsocket;
import com.bellatia.TestServer;

import jakarta.websocket.server.ServerEndpoint;

/** A WebSocket client of a page: received texts and the close code are queued. */
public final class SecWs implements WebSocket.Listener {
	public final LinkedBlockingQueue<String> texts = new LinkedBlockingQueue<>();
	public final CompletableFuture<Integer> closed = new CompletableFuture<>();
	/**
	 * Set by open once the handshake completes; tests use it to send their own close.
	 */
	public WebSocket socket;

	/** Opens the framework's endpoint for a page, with the client's cookies and the Origin given (or none). */
	public static SecWs open(TestServer server, HttpClient client, String pageId, String origin) throws Exception {
		// The path template is read from the endpoint's @ServerEndpoint value and {pageid} is
		// filled in, so the test follows the endpoint's real path.
		String path = BellatiaWebsocket.class.getAnnotation(ServerEndpoint.class).value().replace("{pageid}", pageId);
		SecWs ws = new SecWs();
		WebSocket.Builder builder = client.newWebSocketBuilder();
		if (origin != null) {
			builder.header("Origin", origin);
		}
		// Replacing the leading "http" with "ws" turns https into wss as well. The handshake waits
		// at most 5 s, and a refused handshake surfaces as an ExecutionException from get.
		ws.socket = builder.buildAsync(URI.create(server.url(path).replaceFirst("^http", "ws")), ws).get(5, TimeUnit.SECONDS);
		return ws;
	}

	/**
	 * Returns null if no text arrives within 3 s.
	 */
	public String next() throws InterruptedException {
		return texts.poll(3, TimeUnit.SECONDS);
	}

	@Override
	public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
		texts.add(data.toString());
		// The JDK WebSocket delivers messages only on request, so asking for one more keeps texts
		// coming. Parts with last set to false are queued as separate entries.
		webSocket.request(1);
		return null;
	}

	@Override
	public CompletionStage<?> onClose(WebSocket webSocket, int statusCode, String reason) {
		closed.complete(statusCode);
		return null;
	}

	@Override
	public void onError(WebSocket webSocket, Throwable error) {
		// An error completes closed with -1, so waits on it end and tests can tell an error from a
		// real close code.
		closed.complete(-1);
	}
}
