/*
 * Sets up the forms test application: serves the pages of this package, registers the forms
 * message bundle and makes it the default, installs a resolver over the same resource and makes
 * German the fallback locale.
 */
package com.bellatia.forms;

import com.bellatia.AppContext;
import com.bellatia.Application;
import com.bellatia.i18n.LocaleConfiguration;
import com.bellatia.i18n.MessageConfiguration;
import com.bellatia.i18n.Messages;
import com.bellatia.i18n.ResourceBundleMessageResolver;

import java.util.Locale;

/** The web app of the forms tests: its pages are in this package. */
public class FormsApp extends Application {
	@Override
	protected void initialize(AppContext appCtx) {
		registerPackage("com.bellatia.forms");
		Messages.registerBundle("forms", "com.bellatia.forms.messages");
		Messages.setDefaultBundle("forms");
		MessageConfiguration.setMessageResolver(new ResourceBundleMessageResolver("com.bellatia.forms.messages"));
		// Requests without a language header are answered in German, which MessagesPageTest relies
		// on.
		LocaleConfiguration.setDefaultLocale(Locale.GERMAN);
	}

	@Override
	protected void destroy(AppContext appCtx) {
	}
}
