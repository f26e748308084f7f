/*
 * A text page that sets its type, charset and a custom header before it is built, then greets the
 * "who" query parameter.
 */
package com.bellatia.web.site;

import com.bellatia.TextPage;
import com.bellatia.annotations.Page;

@Page("/web/hello")
public class HelloPage extends TextPage {
	@Override
	protected boolean initializeFile() {
		setContentType("text/plain");
		setCharacterEncoding("UTF-8");
		setResponseHeader("X-Greeting", "hello");
		return true;
	}

	@Override
	protected void createFile() {
		// With no "who" parameter the page prints "Hello null".
		setText("Hello " + getParameter("who"));
	}
}
