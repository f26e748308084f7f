/*
 * A page at /nonce whose head holds an inline script with a nonce attribute and whose body renders
 * "nonce"; it lets the header test check that the policy's nonce matches the page.
 */
package com.bellatia.sec.headers;

import com.bellatia.annotations.Page;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.JavaScript;
import com.bellatia.html.elements.P;

/** Its inline script carries the nonce that the app's policy allows. */
@Page("/nonce")
public class NoncePage extends HtmlPage {
	/**
	 * SecHeadersTest builds its expected policy from this same constant, so the page and the
	 * policy stay in step.
	 */
	public static final String NONCE = "r4nd0mN0nce";

	@Override
	protected void createHead(Head head) {
		JavaScript script = new JavaScript();
		script.setSrcCode("window.ready = true;");
		script.addAttribute("nonce", NONCE);
		head.addElement(script);
	}

	@Override
	protected void createBody(Body body) {
		body.addElement(new P("nonce"));
	}
}
