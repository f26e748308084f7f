/*
 * Page served at /home: the head gets the title Home and the body a single H1, both of which
 * ApplicationTest looks for.
 */
package com.bellatia.app;

import com.bellatia.annotations.Page;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.H1;
import com.bellatia.html.elements.Head;

@Page("/home")
public class HomePage extends HtmlPage {
	@Override
	protected void createHead(Head head) {
		head.setTitle("Home");
	}

	@Override
	protected void createBody(Body body) {
		body.addElement(new H1("Welcome"));
	}
}
