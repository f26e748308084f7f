package com.bellatia.example;

import com.bellatia.AppContext;
import com.bellatia.Application;

import jakarta.servlet.annotation.WebListener;

/**
 * The example application: registers the package that holds its pages.
 */
@WebListener
public class ExampleApplication extends Application {
	@Override
	protected void initialize(AppContext appCtx) {
		registerPackage("com.bellatia.example");
	}

	@Override
	protected void destroy(AppContext appCtx) {
	}
}
