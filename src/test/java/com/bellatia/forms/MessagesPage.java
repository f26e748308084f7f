/*
 * Renders one paragraph per message lookup: a greeting with two parameters, a key with only a base
 * text, a missing key, and the same greeting through the configured resolver. The said paragraph
 * starts empty and is filled on each user event.
 */
package com.bellatia.forms;

import com.bellatia.Parameters;
import com.bellatia.annotations.Page;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.P;
import com.bellatia.i18n.MessageConfiguration;
import com.bellatia.i18n.Messages;

/** Texts from the application's bundle in the request's language. */
@Page("/forms/messages")
public class MessagesPage extends HtmlPage {
	/**
	 * Kept as a field so onUserEvent can change its text after the body is built.
	 */
	private final P said = new P("");

	@Override
	protected void createHead(Head head) {
	}

	@Override
	protected void createBody(Body body) {
		body.addElement(new P(Messages.get("greeting", "Ada", 5)).setId("greeting"));
		body.addElement(new P(Messages.get("farewell")).setId("farewell"));
		// A missing key is expected to come back as the key itself, with the argument unused.
		body.addElement(new P(Messages.get("no.such.key", "x")).setId("unknown"));
		body.addElement(new P(MessageConfiguration.resolve("greeting", "Grace", 6) + " / "
			+ MessageConfiguration.resolve("no.such.key")).setId("resolver"));
		body.addElement(said.setId("said"));
	}

	/** Any event says the greeting again, in the language of the session's requests. */
	@Override
	protected void onUserEvent(Parameters params) {
		said.setText(Messages.get("greeting", "Ada", 5));
	}
}
