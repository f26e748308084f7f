/*
 * Requests the two stylesheet classes of WebSiteApp over HTTP. SiteCss is named, so the test
 * expects long-lived caching, an ETag and a 304 reply to a matching If-None-Match. LiveCss expects
 * no-cache, no ETag and a rebuilt body on each request. The first test also checks the CSS text
 * that the rule builders produce.
 */
package com.bellatia.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

import com.bellatia.TestServer;
import com.bellatia.web.site.WebSiteApp;

class WebCssTest {
	/**
	 * Sends a GET with If-None-Match set to the given tag, unlike server.get.
	 */
	private static HttpResponse<String> get(TestServer server, String path, String etag) throws Exception {
		return server.client.send(HttpRequest.newBuilder(URI.create(server.url(path)))
			.header("If-None-Match", etag).build(), HttpResponse.BodyHandlers.ofString());
	}

	@Test
	void servesAStylesheetClassWithCacheHeadersAndETag() throws Exception {
		try (TestServer server = new TestServer(new WebSiteApp())) {
			HttpResponse<String> css = server.get("/web/site.css");
			assertEquals(200, css.statusCode());
			assertTrue(css.headers().firstValue("Content-Type").orElse("").startsWith("text/css"));
			// 31536000 seconds is 365 × 24 × 3600, one year.
			assertEquals("public, max-age=31536000, immutable", css.headers().firstValue("Cache-Control").orElse(""));
			String etag = css.headers().firstValue("ETag").orElse("");
			// Expected form: a quoted "web-site-" followed by digits, taken from the name that
			// SiteCss passes to its super constructor.
			assertTrue(etag.matches("\"web-site-\\d+\""), etag);
			String body = css.body();
			// Each fragment must appear somewhere in the body, so rule order is not checked.
			for (String part : new String[] {"body {margin-top: 0.0px; margin-right: 0.0px; margin-bottom: 0.0px; margin-left: 0.0px; }",
					"#main {display: flex; }", ".card {background-color: #ffffff; content: ' Main Title'; }", ".card > h2 {margin-top: 4.0px; }",
					".card a {display: block; }", ".card + .note {margin-left: 2.0px; }", ".card:first-child {color: red; }", "a[target=\"_blank\"] {display: none; }",
					"@media (max-width: 600px) {.card {display: none; } }", "@keyframes fade { from {opacity: 0; } to {opacity: 1; }  }"}) {
				assertTrue(body.contains(part), part + " in " + body);
			}

			HttpResponse<String> cached = get(server, "/web/site.css", etag);
			// A matching tag gives 304 with an empty body, and the same ETag is sent again.
			assertEquals(304, cached.statusCode());
			assertEquals("", cached.body());
			assertEquals(etag, cached.headers().firstValue("ETag").orElse(""));
			// A tag that differs from the current one gets the full 200 response with an identical
			// body.
			HttpResponse<String> stale = get(server, "/web/site.css", "\"web-site-1\"");
			assertEquals(200, stale.statusCode());
			assertEquals(body, stale.body());
		}
	}

	@Test
	void aDynamicStylesheetIsRebuiltAndRevalidated() throws Exception {
		try (TestServer server = new TestServer(new WebSiteApp())) {
			HttpResponse<String> first = server.get("/web/live.css");
			assertEquals("no-cache", first.headers().firstValue("Cache-Control").orElse(""));
			assertFalse(first.headers().firstValue("ETag").isPresent());
			// Even with an If-None-Match header the sheet is rebuilt; LiveCss's build counter
			// makes the bodies differ.
			HttpResponse<String> second = get(server, "/web/live.css", "\"-0\"");
			assertEquals(200, second.statusCode());
			assertNotEquals(first.body(), second.body());
		}
	}
}
