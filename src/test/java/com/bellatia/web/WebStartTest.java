/*
 * Starts apps in a TestServer while a Console captures standard output and logging. The first test
 * checks the banner, the licence notice, the registration count, the script line and the servlet
 * mapping. It also expects Application.getInstance() to be set while the server runs and null
 * after. The second test points ConfiguredApp at three script paths and checks the printed status
 * and warnings for each.
 */
package com.bellatia.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.bellatia.Application;
import com.bellatia.TestServer;
import com.bellatia.Version;
import com.bellatia.web.bare.ConfiguredApp;
import com.bellatia.web.site.WebSiteApp;

class WebStartTest {
	@Test
	void startsTheApplicationInTheContainer() throws Exception {
		WebSiteApp app = new WebSiteApp();
		try (Console console = new Console(); TestServer server = new TestServer(app)) {
			String out = console.out();
			assertSame(app, Application.getInstance());
			assertTrue(out.contains("Bellatia Framework v" + Version.release + " - Community Edition"), out);
			assertTrue(out.contains("No license file found - running in Community Edition mode"), out);
			// Four matches the @Page classes in the site package: BrokenPage, DataFile, GreetPage
			// and HelloPage.
			assertTrue(out.contains("Registered 4 page(s) from 1 package(s)"), out);
			// The expected script line depends on whether bellatia.js is on the test classpath.
			boolean script = getClass().getResource("/META-INF/resources/bellatia.js") != null;
			assertTrue(out.contains("Bellatia script:      /bellatia.js "
				+ (script ? "(v" + Version.release + ")" : "(not found!)")), out);
			// The scanned page and stylesheet are served, and the servlet answers at its own mapping.
			assertEquals(200, server.get("/web/hello").statusCode());
			assertEquals(200, server.get("/web/site.css").statusCode());
			// The same page is reached under the servlet's mapping; with no "who" parameter it
			// prints "Hello null".
			assertEquals("Hello null", server.get("/bellatia.page.store/web/hello").body().trim());
		}
		assertNull(Application.getInstance());
	}

	@Test
	void checksTheScriptVersion() throws Exception {
		// Each case lists the script path, the expected status text and the expected warning, or
		// null when none should be logged.
		String[][] cases = {
			{"/web/old-bellatia.js", "/web/old-bellatia.js (v0.9.1 - MISMATCH!)", "Bellatia version mismatch: /web/old-bellatia.js is v0.9.1 but BellatiaLib is v1.0.4"},
			{"/web/missing.js", "/web/missing.js (not found!)", "Bellatia JavaScript file not found: /web/missing.js"},
			{"/web/dev-bellatia.js", "/web/dev-bellatia.js (dev build)", null},
		};
		for (String[] c : cases) {
			try (Console console = new Console();
					TestServer server = new TestServer(new ConfiguredApp("com.bellatia.web.bare", null, c[0]))) {
				assertTrue(console.out().contains("Bellatia script:      " + c[1]), console.out());
				if (c[2] != null) {
					assertTrue(console.log().contains("WARNING " + c[2]), console.log());
				} else {
					// A dev build is expected to log no Bellatia warning at all.
					assertFalse(console.log().contains("WARNING Bellatia"), console.log());
				}
			}
		}
	}
}
