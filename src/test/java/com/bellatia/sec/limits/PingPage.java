/*
 * A minimal page at /ping rendering "ping"; the limits tests use it for rate, body size and HTTPS
 * checks and as a source of page ids for sockets.
 */
package com.bellatia.sec.limits;

import com.bellatia.annotations.Page;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.P;

@Page("/ping")
public class PingPage extends HtmlPage {
	@Override
	protected void createHead(Head head) {
	}

	@Override
	protected void createBody(Body body) {
		body.addElement(new P("ping"));
	}

}
