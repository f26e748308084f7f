package com.bellatia.sec.csrf;

import java.util.concurrent.LinkedBlockingQueue;

import com.bellatia.Parameters;
import com.bellatia.annotations.Page;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.P;

/** Records the "n" parameter of every event it handles; "?fail" makes it throw while it is built. */
@Page("/events")
public class EventPage extends HtmlPage {
	public static final LinkedBlockingQueue<String> HANDLED = new LinkedBlockingQueue<>();

	@Override
	protected void createHead(Head head) {
	}

	@Override
	protected void createBody(Body body) {
		if (getHttpRequest().getParameter("fail") != null) {
			throw new IllegalStateException("failed on purpose");
		}
		body.addElement(new P("events"));
	}

	@Override
	protected void onUserEvent(Parameters params) {
		HANDLED.add(params.getParameterValue("n"));
	}
}
