package com.bellatia.web.site;

import com.bellatia.ErrorPageRegistry;
import com.bellatia.TextPage;

/** Rendered for 404: names the missing path and the status. */
public class NotFoundPage extends TextPage {
	@Override
	protected void createFile() {
		setText("Missing " + getHttpRequest().getAttribute(ErrorPageRegistry.REQUEST_URI_ATTRIBUTE)
			+ " " + getHttpRequest().getAttribute(ErrorPageRegistry.STATUS_CODE_ATTRIBUTE));
	}
}
