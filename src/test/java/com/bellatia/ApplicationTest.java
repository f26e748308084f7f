/*
 * Starts the test app in Jetty and checks over HTTP three cases: an exact path and a path with a
 * parameter render their pages, and an unknown path gives 404.
 */
package com.bellatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

import com.bellatia.app.TestApp;

class ApplicationTest {
	@Test
	void servesPagesAtExactAndParameterPaths() throws Exception {
		try (TestServer server = new TestServer(new TestApp())) {
			HttpResponse<String> home = server.get("/home");
			assertEquals(200, home.statusCode());
			// The (?s) flag lets .* cross line breaks, and [^>]* allows attributes inside the
			// opening tag.
			assertTrue(home.body().matches("(?s).*<title[^>]*>Home</title>.*"), home.body());
			assertTrue(home.body().matches("(?s).*<h1[^>]*>Welcome</h1>.*"), home.body());
			assertTrue(server.get("/user/ada").body().contains("User ada"));
			assertEquals(404, server.get("/nothing").statusCode());
		}
	}
}
