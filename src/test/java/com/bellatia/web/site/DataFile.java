/*
 * Serves JSON at a patterned path and echoes the {id} segment. initializeFile makes a fixed
 * sequence of header calls whose outcome WebFileTest checks. createFile is empty, because toString
 * writes the body.
 */
package com.bellatia.web.site;

import com.bellatia.HttpFile;
import com.bellatia.annotations.Page;
import com.bellatia.security.CacheControl;

@Page("/web/data/{id}.json")
public class DataFile extends HttpFile {
	@Override
	protected boolean initializeFile() {
		setContentType("application/json");
		addResponseHeader("X-Tag", "a");
		addResponseHeader("X-Tag", "b");
		setResponseHeader("X-Mode", "old");
		addResponseHeader("X-Mode", "extra");
		setResponseHeader("X-Mode", "new");
		setResponseHeader("Cache-Control", "public");
		// Called after the explicit Cache-Control set, and WebFileTest expects its "no-store" to
		// win.
		setCacheControl(CacheControl.preventCaching());
		return true;
	}

	@Override
	protected void createFile() {
	}

	@Override
	protected void toString(StringBuilder sb) {
		// E.g. /web/data/7.json writes {"id":"7"}.
		sb.append("{\"id\":\"").append(getUrlParameters().getParameter("id")).append("\"}");
	}
}
