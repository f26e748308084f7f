package com.bellatia.app;

import com.bellatia.AppContext;
import com.bellatia.Application;

/** The web app of the container tests: its pages are in this package. */
public class TestApp extends Application {
	@Override
	protected void initialize(AppContext appCtx) {
		registerPackage("com.bellatia.app");
	}

	@Override
	protected void destroy(AppContext appCtx) {
	}
}
