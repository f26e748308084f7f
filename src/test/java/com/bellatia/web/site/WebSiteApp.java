package com.bellatia.web.site;

import com.bellatia.AppContext;
import com.bellatia.Application;

/** The web app of the com.bellatia.web tests: its pages and stylesheets are in this package. */
public class WebSiteApp extends Application {
	@Override
	protected void initialize(AppContext appCtx) {
		registerPackage("com.bellatia.web.site");
		setErrorPage(404, NotFoundPage.class);
		setDefaultErrorPage(FailurePage.class);
	}

	@Override
	protected void destroy(AppContext appCtx) {
	}
}
