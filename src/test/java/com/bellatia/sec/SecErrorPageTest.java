/*
 * Starts an app built from the errors package, with status 404 mapped to ErrorPage.NotFound and
 * ErrorPage as the fallback for other statuses. It then requests a path that no page serves and a
 * page whose body build throws, and checks the status and text of each error page.
 */
package com.bellatia.sec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

import com.bellatia.AppContext;
import com.bellatia.Application;
import com.bellatia.TestServer;
import com.bellatia.sec.errors.ErrorPage;

class SecErrorPageTest {
	static class ErrorsApp extends Application {
		@Override
		protected void initialize(AppContext appCtx) {
			registerPackage("com.bellatia.sec.errors");
			setErrorPage(404, ErrorPage.NotFound.class);
			setDefaultErrorPage(ErrorPage.class);
		}

		@Override
		protected void destroy(AppContext appCtx) {
		}
	}

	@Test
	void registeredPagesRenderForMissingPathsAndPageExceptions() throws Exception {
		try (TestServer server = new TestServer(new ErrorsApp())) {
			HttpResponse<String> missing = server.get("/nothing/here");
			assertEquals(404, missing.statusCode());
			// NotFound prints its simple class name, the status and the path, so ">NotFound 404
			// /nothing/here</p>" shows that the 404 mapping picked the subclass and not the
			// default page.
			assertTrue(missing.body().contains(">NotFound 404 /nothing/here</p>"), missing.body());

			HttpResponse<String> failed = server.get("/boom");
			assertEquals(500, failed.statusCode());
			// The exception from BoomPage becomes a 500 that falls to the default page, which
			// appends " after " and the exception's string form, hence the separate check for
			// "kaboom".
			assertTrue(failed.body().contains("ErrorPage 500 /boom after "), failed.body());
			assertTrue(failed.body().contains("kaboom"), failed.body());
		}
	}
}
