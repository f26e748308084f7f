/*
 * Drives BinderPage through a test server: checks that the first render shows the bean's values,
 * that changed inputs are written on Save, and that a failed write leaves the bean untouched and
 * its errors in BinderPage.failure.
 */
package com.bellatia.forms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.bellatia.PageSession;
import com.bellatia.TestServer;
import com.bellatia.forms.BinderPage.Person;
import com.bellatia.validation.ValidationResult;

class FormBindingTest {
	@Test
	void readsBeanIntoInputsAndWritesBrowserValuesBack() throws Exception {
		try (TestServer server = new TestServer(new FormsApp())) {
			PageSession page = new PageSession(server, "/forms/binder");
			assertTrue(page.html.matches("(?s).*<input[^>]*id=\"name\"[^>]*value=\"Ada\".*"), page.html);
			assertTrue(page.html.matches("(?s).*<input[^>]*id=\"age\"[^>]*value=\"36\".*"), page.html);
			assertTrue(page.html.matches("(?s).*<input[^>]*id=\"subscribed\"[^>]* checked.*"), page.html);
			assertTrue(page.html.matches("(?s).*<option value=\"fr\"[^>]* selected[^>]*>FR.*"), page.html);

			// A third argument is passed only for the checkbox and the select; the expected
			// results after Save are unchecked and it.
			page.change("name", "Grace", null);
			page.change("age", "37", null);
			page.change("subscribed", "on", "false");
			page.change("country", "it", "2");
			page.click("save");
			Person p = BinderPage.person;
			assertNull(BinderPage.failure);
			assertEquals(List.of("Grace", 37, false, "it"), List.of(p.getName(), p.getAge(), p.isSubscribed(), p.getCountry()));

			// A value that does not convert, and an empty required one: reported, nothing written.
			page.change("name", "", null);
			page.change("age", "old", null);
			page.change("subscribed", "on", "true");
			page.click("save");
			List<String> errors = BinderPage.failure.getFieldErrors().values().stream()
				.map(ValidationResult::getFirstError).toList();
			// Errors come in binding order: name's required message first, then age's conversion
			// message.
			assertEquals(List.of("Name is required", "Please enter a valid integer"), errors);
			// subscribed was changed to true, but the failed write leaves it false along with the
			// other properties.
			assertEquals(List.of("Grace", 37, false), List.of(p.getName(), p.getAge(), p.isSubscribed()));

			page.change("name", "Grace", null);
			page.change("age", "151", null);
			page.click("save");
			assertEquals("Value must be between 0 and 150", BinderPage.failure.getFieldErrors().values().iterator().next().getFirstError());
			// Only the range check on 151 fails here, which is still enough to keep subscribed
			// from being written.
			assertFalse(p.isSubscribed());
		}
	}
}
