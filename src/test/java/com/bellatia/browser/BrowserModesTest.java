/*
 * Runs the browser app in one server for all tests and checks the script's three transports on
 * pages set to WebSocket, polling and SSE: in each, the click's reply and a later server push
 * reach the page. The last test covers events the server refuses for lacking a token, and a page
 * the server no longer holds.
 */
package com.bellatia.browser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.htmlunit.WebResponse;
import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.bellatia.TestServer;

/** The three transports of the script, and the events the server refuses or cannot place. */
class BrowserModesTest {
	static TestServer server;

	@BeforeAll
	static void start() throws Exception {
		server = new TestServer(new BrowserApp());
	}

	@AfterAll
	static void stop() throws Exception {
		server.close();
	}

	@Test
	void webSocketClickReachesTheListenerAndItsTextTheBrowser() throws Exception {
		try (Browser browser = new Browser(server)) {
			HtmlPage page = browser.open("/ws");
			// The head's data-communicationMode attribute shows which transport the page was
			// served with.
			assertEquals("WEBSOCKET", Browser.head(page, "data-communicationMode"));
			page.getElementById("button").click();
			browser.await("message", "Clicked 1");
			page.getElementById("button").click();
			// The count rising to 2 shows that the listener's state persists between clicks on the
			// same page.
			browser.await("message", "Clicked 2");
			// The server timers the clicks started outlive a garbage collection.
			System.gc();
			browser.await("pushed", "Timer ran");
		}
	}

	@Test
	void pollingCarriesTheClickAndATimersUpdate() throws Exception {
		try (Browser browser = new Browser(server)) {
			// On the polling page, the click reply and the timer's later update both arrive
			// through polling.
			browser.open("/poll").getElementById("button").click();
			browser.await("message", "Clicked 1");
			browser.await("pushed", "Timer fired");
		}
	}

	@Test
	void sseStreamPushesAWorkerThreadsUpdate() throws Exception {
		try (Browser browser = new Browser(server)) {
			HtmlPage page = browser.open("/sse");
			// The browser's session cookie is copied so that the JDK client reads the stream in
			// the same session as the page.
			String cookie = "JSESSIONID=" + browser.web.getCookieManager().getCookie("JSESSIONID").getValue();
			HttpRequest request = HttpRequest.newBuilder(URI.create(server.url("/bellatiasse/" + Browser.head(page, "id"))))
				.header("Cookie", cookie).build();
			// The test browser has no working EventSource: the stream is read here and handed to the script.
			Stream<String> lines = server.client.send(request, HttpResponse.BodyHandlers.ofLines()).body();
			// Skips to the line after event: update, which is its data line; the 5 s limit keeps a
			// silent stream from hanging the test.
			String data = CompletableFuture.supplyAsync(() -> lines.dropWhile(l -> !l.equals("event: update"))
				.skip(1).findFirst().orElse("")).get(5, TimeUnit.SECONDS);
			lines.close();
			assertTrue(data.startsWith("data: ") && data.contains("Worker done"), data);
			// substring(6) drops the data: prefix, and the rest is passed as the argument of
			// bellatia.events.apply.
			page.executeJavaScript("bellatia.events.apply(" + data.substring(6) + ")");
			browser.await("pushed", "Worker done");
			// Only the pushed span changed; the message span keeps its initial text.
			assertEquals("Not clicked", page.getElementById("message").getTextContent());
		}
	}

	@Test
	void eventsWithoutTokenAreRefusedAndAPageTheServerDroppedIsReloaded() throws Exception {
		try (Browser browser = new Browser(server)) {
			HtmlPage page = browser.open("/sse");
			String pageId = Browser.head(page, "id");
			// These are the fields of a click, sent without _csrf.
			WebResponse refused = browser.post("pageid", pageId, "event", "1", "sourceid", "button", "targetid", "button",
				"clientX", "1", "clientY", "1");
			assertEquals(403, refused.getStatusCode());
			assertTrue(refused.getContentAsString().contains("csrf"));
			page.getElementById("button").click();
			browser.await("message", "Clicked 1");

			// A new session holds no page of that id: the server asks the script to reload.
			browser.web.getCookieManager().clearCookies();
			page.getElementById("button").click();
			// Waits up to 5 s for the window to hold a different page object, which the reload
			// brings.
			for (long end = System.currentTimeMillis() + 5000; browser.page() == page && System.currentTimeMillis() < end;) {
				Thread.sleep(50);
			}
			// The reloaded page got a new id, and its message span starts over.
			assertNotEquals(pageId, Browser.head(browser.page(), "id"));
			browser.await("message", "Not clicked");
		}
	}
}
