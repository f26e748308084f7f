/*
 * Checks that the fixed security headers and the content security policy set on an application
 * reach responses. A first app enforces the policy and is checked on a real page, including the
 * nonce on its inline script, and on a path with no page. A second app runs in report-only mode
 * and is checked for the policy moving to the report-only header.
 */
package com.bellatia.sec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpHeaders;
import java.net.http.HttpResponse;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import com.bellatia.AppContext;
import com.bellatia.Application;
import com.bellatia.TestServer;
import com.bellatia.sec.headers.NoncePage;
import com.bellatia.security.ContentSecurityPolicy;
import com.bellatia.security.SecurityHeaders;

class SecHeadersTest {
	/**
	 * The test compares the whole header text, so this string has to follow the builder calls in
	 * initialize directive for directive, including the nonce taken from NoncePage.
	 */
	static final String POLICY = "default-src 'self'; script-src 'self' 'nonce-" + NoncePage.NONCE + "'; object-src 'none'";

	static class HeadersApp extends Application {
		/**
		 * Chooses the header that carries the policy: Content-Security-Policy when false,
		 * Content-Security-Policy-Report-Only when true.
		 */
		private final boolean reportOnly;

		HeadersApp(boolean reportOnly) {
			this.reportOnly = reportOnly;
		}

		@Override
		protected void initialize(AppContext appCtx) {
			registerPackage("com.bellatia.sec.headers");
			// The max age is 365 × 86400 = 31536000 seconds, and the true flag adds
			// includeSubDomains, which is the exact value the test expects.
			setSecurityHeaders(SecurityHeaders.production().hstsMaxAge(31536000, true));
			setContentSecurityPolicy(new ContentSecurityPolicy()
				.addDefaultSrc(ContentSecurityPolicy.SELF)
				.addScriptSrc(ContentSecurityPolicy.SELF, ContentSecurityPolicy.nonce(NoncePage.NONCE))
				.addObjectSrc(ContentSecurityPolicy.NONE), reportOnly);
		}

		@Override
		protected void destroy(AppContext appCtx) {
		}
	}

	@Test
	void securityHeadersAndPolicyWithThePageNonce() throws Exception {
		try (TestServer server = new TestServer(new HeadersApp(false))) {
			HttpResponse<String> page = server.get("/nonce");
			HttpHeaders headers = page.headers();
			assertEquals(Optional.of("nosniff"), headers.firstValue("X-Content-Type-Options"));
			assertEquals(Optional.of("DENY"), headers.firstValue("X-Frame-Options"));
			assertEquals(Optional.of("strict-origin-when-cross-origin"), headers.firstValue("Referrer-Policy"));
			assertEquals(Optional.of("camera=(), microphone=(), geolocation=()"), headers.firstValue("Permissions-Policy"));
			assertEquals(Optional.of("same-origin"), headers.firstValue("Cross-Origin-Opener-Policy"));
			assertEquals(Optional.of("same-origin"), headers.firstValue("Cross-Origin-Resource-Policy"));
			assertEquals(Optional.of("max-age=31536000; includeSubDomains"), headers.firstValue("Strict-Transport-Security"));
			assertEquals(Optional.of(POLICY), headers.firstValue("Content-Security-Policy"));
			// In enforcing mode only the enforcing header is sent, never both.
			assertEquals(Optional.empty(), headers.firstValue("Content-Security-Policy-Report-Only"));
			// (?s) lets .* cross newlines, and [^>]* on both sides lets other attributes sit
			// around the nonce in the script tag.
			assertTrue(page.body().matches("(?s).*<script[^>]*nonce=\"" + NoncePage.NONCE + "\"[^>]*>window.ready = true;</script>.*"), page.body());

			// A path with no page gets the same frame and policy headers, so the headers are
			// applied to error responses as well.
			HttpHeaders missing = server.get("/nothing").headers();
			assertEquals(Optional.of("DENY"), missing.firstValue("X-Frame-Options"));
			assertEquals(Optional.of(POLICY), missing.firstValue("Content-Security-Policy"));
		}
		// A fresh server and app are needed because the report-only choice is fixed when
		// initialize runs.
		try (TestServer server = new TestServer(new HeadersApp(true))) {
			HttpHeaders headers = server.get("/nonce").headers();
			assertEquals(Optional.of(POLICY), headers.firstValue("Content-Security-Policy-Report-Only"));
			assertEquals(Optional.empty(), headers.firstValue("Content-Security-Policy"));
		}
	}
}
