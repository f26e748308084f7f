/*
 * Throws every time it is built, so /web/broken yields a 500 error page.
 */
package com.bellatia.web.site;

import com.bellatia.TextPage;
import com.bellatia.annotations.Page;

@Page("/web/broken")
public class BrokenPage extends TextPage {
	@Override
	protected void createFile() {
		throw new IllegalStateException("broken");
	}
}
