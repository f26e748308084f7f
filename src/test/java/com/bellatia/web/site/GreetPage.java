/*
 * A single page on two patterns, which prints the lang and name parameters.
 */
package com.bellatia.web.site;

import com.bellatia.TextPage;
import com.bellatia.annotations.Page;

@Page(paths = {"/web/greet/{name}", "/web/greet/{lang}/{name}"})
public class GreetPage extends TextPage {
	@Override
	protected void createFile() {
		// lang exists only in the two-segment pattern, so "/web/greet/x" prints "null x".
		setText(getUrlParameters().getParameter("lang") + " " + getUrlParameters().getParameter("name"));
	}
}
