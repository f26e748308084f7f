/*
 * Checks how paths are registered and answered. Two classes on one exact path must stop the start
 * with DuplicatePagePathException. Each path pattern supplies only its own parameters. Errors are
 * expected to render the pages that WebSiteApp registers.
 */
package com.bellatia.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

import com.bellatia.DuplicatePagePathException;
import com.bellatia.TestServer;
import com.bellatia.web.bare.ConfiguredApp;
import com.bellatia.web.site.WebSiteApp;

class WebRoutingTest {
	@Test
	void twoPagesOrStylesheetsOnOneExactPathStopTheStart() {
		String[][] cases = {{"com.bellatia.web.dup", "/web/same"}, {"com.bellatia.web.dupcss", "/web/same.css"}};
		for (String[] c : cases) {
			// The duplicate may arrive wrapped in other exceptions, so the loop walks the cause
			// chain until it finds it.
			Throwable ex = assertThrows(Exception.class, () -> new TestServer(new ConfiguredApp(c[0], null, null)));
			while (ex != null && !(ex instanceof DuplicatePagePathException)) {
				ex = ex.getCause();
			}
			// The message must quote the clashing path, e.g. "/web/same" for FirstPage and
			// SecondPage.
			assertTrue(ex != null && ex.getMessage().contains("\"" + c[1] + "\""), c[1]);
		}
	}

	@Test
	void eachPatternedPathNamesItsOwnParameters() throws Exception {
		try (TestServer server = new TestServer(new WebSiteApp())) {
			// "/web/greet/Ada" matches the one-segment pattern, which has no lang, so the page
			// prints "null".
			assertEquals("null Ada", server.get("/web/greet/Ada").body().trim());
			assertEquals("de Ada", server.get("/web/greet/de/Ada").body().trim());
		}
	}

	@Test
	void errorsGiveTheRegisteredErrorPages() throws Exception {
		try (TestServer server = new TestServer(new WebSiteApp())) {
			HttpResponse<String> missing = server.get("/web/nothing");
			assertEquals(404, missing.statusCode());
			// NotFoundPage builds this text from the request URI and status attributes.
			assertEquals("Missing /web/nothing 404", missing.body().trim());
			// A page that fails while it is built gets the default error page with the exception.
			HttpResponse<String> broken = server.get("/web/broken");
			assertEquals(500, broken.statusCode());
			// BrokenPage throws IllegalStateException, but the exception attribute is expected to
			// hold an HttpFileException.
			assertEquals("Failed 500 HttpFileException", broken.body().trim());
		}
	}
}
