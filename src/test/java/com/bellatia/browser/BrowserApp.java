package com.bellatia.browser;

import com.bellatia.AppContext;
import com.bellatia.Application;

/** The web app of the browser tests: its pages are in this package. */
public class BrowserApp extends Application {
	@Override
	protected void initialize(AppContext appCtx) {
		registerPackage("com.bellatia.browser");
	}

	@Override
	protected void destroy(AppContext appCtx) {
	}
}
