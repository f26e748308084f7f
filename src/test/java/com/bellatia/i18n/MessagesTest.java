/*
 * Tests parameter substitution in message texts and the static Messages lookups outside a request,
 * where the default locale decides the language.
 */
package com.bellatia.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class MessagesTest {
	@Test
	void substitutesIndexedParametersOnce() {
		// {0} and {1} are filled in a single pass: the second argument is inserted as plain text
		// with its $, backslash and {0} left alone, and {2}, which has no argument, stays as
		// written.
		assertEquals("It's a, x$\\{0} and {2}", DefaultMessages.substituteParams("It's {0}, {1} and {2}", "a", "x$\\{0}"));
		// A null argument prints as null, and a brace pair without a number is not a placeholder.
		assertEquals("null {x}", DefaultMessages.substituteParams("{0} {x}", (Object) null));
		assertEquals("{0}'s", DefaultMessages.substituteParams("{0}'s"));
		assertEquals("greeting", new DefaultMessages().resolve("greeting", "Ada"));
	}

	@Test
	void resolvesInTheDefaultLocaleOutsideARequestAndReportsMisuse() {
		Messages.clear();
		// With no bundles, get without a default bundle throws IllegalStateException and getFrom
		// with an unknown name throws IllegalArgumentException.
		assertThrows(IllegalStateException.class, () -> Messages.get("greeting"));
		assertThrows(IllegalArgumentException.class, () -> Messages.getFrom("forms", "greeting"));

		Messages.registerBundle("forms", "com.bellatia.forms.messages");
		Messages.registerBundle("none", "com.bellatia.forms.nothing");
		Messages.setDefaultBundle("forms");
		LocaleConfiguration.setDefaultLocale(Locale.GERMAN);
		assertEquals(Locale.GERMAN, BellatiaLocale.get());
		// Only the first parameter is given, so {1} remains in the text.
		assertEquals("Hallo, Ada! Es ist {1} Uhr.", Messages.get("greeting", "Ada"));
		assertTrue(Messages.hasKey("farewell"));
		assertFalse(Messages.hasKey("no.such.key"));
		// A bundle whose resource does not exist answers with the key and reports no keys.
		assertEquals("greeting", Messages.getFrom("none", "greeting", "Ada"));
		assertFalse(Messages.hasKey("none", "greeting"));
		assertEquals("greeting", new ResourceBundleMessageResolver("com.bellatia.forms.nothing").resolve("greeting"));

		LocaleConfiguration.setDefaultLocale(Locale.ROOT);
		// The root locale selects the English base text.
		assertEquals("Hello, Ada! It's 5 o'clock.", Messages.get("greeting", "Ada", 5));
	}
}
