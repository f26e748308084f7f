/*
 * Requests HelloPage and DataFile from WebSiteApp and checks the content type, the custom response
 * headers and the body of each.
 */
package com.bellatia.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.http.HttpResponse;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.bellatia.TestServer;
import com.bellatia.web.site.WebSiteApp;

class WebFileTest {
	@Test
	void servesATextPageWithItsContentTypeAndHeaders() throws Exception {
		try (TestServer server = new TestServer(new WebSiteApp())) {
			HttpResponse<String> hello = server.get("/web/hello?who=Ada");
			assertEquals(200, hello.statusCode());
			// The value is lowercased before comparing; HelloPage sets the type and the charset
			// separately and expects them joined in one header.
			assertEquals("text/plain;charset=utf-8", hello.headers().firstValue("Content-Type").orElse("").toLowerCase());
			assertEquals("hello", hello.headers().firstValue("X-Greeting").orElse(""));
			assertEquals("Hello Ada", hello.body().trim());
		}
	}

	@Test
	void headersAreAppliedInOrderAndCacheControlWins() throws Exception {
		try (TestServer server = new TestServer(new WebSiteApp())) {
			HttpResponse<String> data = server.get("/web/data/7.json");
			assertEquals("application/json", data.headers().firstValue("Content-Type").orElse(""));
			// Traced from DataFile: two adds keep "a" and "b". For X-Mode, the last set replaces
			// both the earlier set and the add. setCacheControl runs after the set "public" and
			// replaces it with "no-store".
			assertEquals(List.of("a", "b"), data.headers().allValues("X-Tag"));
			assertEquals(List.of("new"), data.headers().allValues("X-Mode"));
			assertEquals(List.of("no-store"), data.headers().allValues("Cache-Control"));
			// "7" comes from the {id} segment of the requested path.
			assertEquals("{\"id\":\"7\"}", data.body().trim());
		}
	}
}
