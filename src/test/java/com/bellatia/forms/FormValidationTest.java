package com.bellatia.forms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.bellatia.PageSession;
import com.bellatia.TestServer;

class FormValidationTest {
	private static final String INVALID = "{\"name\":\"aria-invalid\",\"value\":\"true\"}";

	/** The text the AJAX reply gives the error display with the given id, or null. */
	private static String errorText(String reply, String id) {
		Matcher m = Pattern.compile("\"element\":\"" + id + "\",\"html\":\"<span[^>]*>([^<]*)</span>").matcher(reply);
		return m.find() ? m.group(1) : null;
	}

	/** The attribute list the AJAX reply gives the element with the given id. */
	private static String attributes(String reply, String id) {
		Matcher m = Pattern.compile("\"element\":\"" + id + "\",\"style\":\"[^\"]*\",\"attributes\":(\\[[^\\]]*\\])").matcher(reply);
		return m.find() ? m.group(1) : "";
	}

	@Test
	void showsAndClearsErrorsOnInputEvents() throws Exception {
		try (TestServer server = new TestServer(new FormsApp())) {
			PageSession page = new PageSession(server, "/forms/validation");

			// Validated on completion (the default trigger): required, then email.
			String r = page.send(13, "email", "value", "");
			assertEquals("Email is required", errorText(r, "emailError"));
			assertTrue(attributes(r, "email").contains(INVALID), r);
			assertTrue(attributes(r, "email").contains("validation-error"), r);
			assertEquals("Please enter a valid email address", errorText(page.send(13, "email", "value", "ada@"), "emailError"));
			r = page.send(13, "email", "value", "ada@example.org");
			assertEquals("", errorText(r, "emailError"));
			assertFalse(attributes(r, "email").contains("aria-invalid"), r);
			assertTrue(attributes(r, "email").matches(".*\"class\",\"value\":\" ?validation-valid\".*"), r);

			// Validated on each change: length, then pattern.
			assertEquals("Must be between 3 and 5 characters", errorText(page.change("code", "AB", null), "codeError"));
			assertEquals("Upper case only", errorText(page.change("code", "abc", null), "codeError"));
			assertEquals("", errorText(page.change("code", "ABC", null), "codeError"));

			// The slow check runs on a worker thread; its result comes with a later reply.
			r = page.send(13, "user", "value", "admin");
			assertTrue(attributes(r, "user").contains("validating"), r);
			String text = null;
			for (int i = 0; i < 50 && text == null; i++) {
				Thread.sleep(100);
				r = page.send(42, "user");
				text = errorText(r, "userError");
			}
			assertEquals("Name is taken", text);
			assertTrue(attributes(r, "user").contains(INVALID), r);
			assertFalse(attributes(r, "user").contains("validating"), r);
			assertTrue(ValidationPage.checkedOn.startsWith("AsyncValidation-"), ValidationPage.checkedOn);
		}
	}
}
