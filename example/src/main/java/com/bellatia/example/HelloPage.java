/*
 * Builds the page served for /hello/{name}. The head gets a fixed title, and the body gets one
 * heading made from the name taken from the path.
 */
package com.bellatia.example;

import com.bellatia.annotations.Page;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.H1;
import com.bellatia.html.elements.Head;

/**
 * Greets the name given in the path.
 */
@Page("/hello/{name}")
public class HelloPage extends HtmlPage {
	@Override
	protected void createHead(Head head) {
		head.setTitle("Hello");
	}

	@Override
	protected void createBody(Body body) {
		// The value comes from the {name} segment of the @Page path and is placed between "Hello,
		// " and "!".
		body.addElement(new H1("Hello, " + getUrlParameters().getParameter("name") + "!"));
	}
}
