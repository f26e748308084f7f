/*
 * A page at /boom whose body build always throws "kaboom", so a request to it ends on the app's
 * 500 error page.
 */
package com.bellatia.sec.errors;

import com.bellatia.annotations.Page;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Head;

@Page("/boom")
public class BoomPage extends HtmlPage {
	@Override
	protected void createHead(Head head) {
	}

	@Override
	protected void createBody(Body body) {
		throw new IllegalStateException("kaboom");
	}
}
