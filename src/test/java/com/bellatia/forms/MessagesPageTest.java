/*
 * Requests MessagesPage with different Accept-Language headers and checks the rendered texts, then
 * sends an event over the page's WebSocket to see which language event handling uses.
 */
package com.bellatia.forms;

import static com.bellatia.sec.SecCaller.csrf;
import static com.bellatia.sec.SecCaller.pageId;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.bellatia.PageSession;
import com.bellatia.TestServer;
import com.bellatia.sec.SecWs;

class MessagesPageTest {
	/**
	 * Returns the text of the paragraph with the given id, or the whole page so that a failed
	 * assertion shows what was rendered.
	 */
	private static String text(PageSession page, String id) {
		Matcher m = Pattern.compile("<p id=\"" + id + "\"[^>]*>([^<]*)</p>").matcher(page.html);
		return m.find() ? m.group(1) : page.html;
	}

	@Test
	void resolvesTextsInTheRequestLanguage() throws Exception {
		try (TestServer server = new TestServer(new FormsApp())) {
			PageSession de = new PageSession(server, "/forms/messages", "Accept-Language", "de-DE,de;q=0.9,en;q=0.5");
			assertEquals("Hallo, Ada! Es ist 5 Uhr.", text(de, "greeting"));
			// A German request still gets the base text Goodbye for farewell.
			assertEquals("Goodbye", text(de, "farewell"));
			assertEquals("no.such.key", text(de, "unknown"));
			assertEquals("Hallo, Grace! Es ist 6 Uhr. / no.such.key", text(de, "resolver"));

			PageSession en = new PageSession(server, "/forms/messages", "Accept-Language", "en-US");
			assertEquals("Hello, Ada! It's 5 o'clock.", text(en, "greeting"));
			// An event over the page's WebSocket is handled in the language of the session's requests.
			SecWs ws = SecWs.open(server, server.client, pageId(en.html), null);
			// The message names the page and carries its CSRF token, both read from the page's
			// HTML.
			ws.socket.sendText("{\"pageid\":\"" + pageId(en.html) + "\",\"_csrf\":\"" + csrf(en.html) + "\"}", true);
			// The reply is expected in English because this session's page request was made with
			// en-US.
			String update = ws.next();
			assertTrue(update != null && update.contains("Hello, Ada!"), update);

			// Without the header the application's default locale (German) applies.
			assertEquals("Hallo, Ada! Es ist 5 Uhr.", text(new PageSession(server, "/forms/messages"), "greeting"));
		}
	}
}
