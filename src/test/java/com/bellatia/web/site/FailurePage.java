package com.bellatia.web.site;

import com.bellatia.ErrorPageRegistry;
import com.bellatia.TextPage;

/** The default error page: names the status and the exception. */
public class FailurePage extends TextPage {
	@Override
	protected void createFile() {
		Throwable ex = (Throwable) getHttpRequest().getAttribute(ErrorPageRegistry.EXCEPTION_ATTRIBUTE);
		setText("Failed " + getHttpRequest().getAttribute(ErrorPageRegistry.STATUS_CODE_ATTRIBUTE)
			+ " " + ex.getClass().getSimpleName());
	}
}
