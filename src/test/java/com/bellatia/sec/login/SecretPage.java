/*
 * A page at /secret, annotated to require authentication, that renders "secret". The session test
 * expects a 302 from it once the session has been displaced.
 */
package com.bellatia.sec.login;

import com.bellatia.annotations.Page;
import com.bellatia.annotations.RequiresAuth;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.P;

@Page("/secret")
@RequiresAuth
public class SecretPage extends HtmlPage {
	@Override
	protected void createHead(Head head) {
	}

	@Override
	protected void createBody(Body body) {
		body.addElement(new P("secret"));
	}
}
