/*
 * At /visits, each body build reads and increments the session's "visits" attribute, fires a
 * VisitEvent with the new count and prints "visit N of <session id>". SecSessionTest parses that
 * text and drains EVENTS to check that events stay within their own session.
 */
package com.bellatia.sec.sessions;

import java.util.concurrent.LinkedBlockingQueue;

import com.bellatia.BellatiaSession;
import com.bellatia.annotations.Page;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.P;
import com.bellatia.messaging.events.server.SessionEvent;
import com.bellatia.messaging.events.server.SessionEventListener;

/**
 * Counts visits in a session attribute. The first visit registers a listener with the session;
 * every visit dispatches a VisitEvent, which that listener records as "sessionid:count".
 */
@Page("/visits")
public class VisitPage extends HtmlPage {
	/**
	 * Static, so the test can drain what any session's listener recorded. It is not cleared here,
	 * so each drain sees everything since the last one.
	 */
	public static final LinkedBlockingQueue<String> EVENTS = new LinkedBlockingQueue<>();

	public static class VisitEvent extends SessionEvent<VisitListener> {
		final int count;

		VisitEvent(int count) {
			this.count = count;
		}

		@Override
		public void dispatchTo(VisitListener listener) {
			listener.onEvent(this);
		}
	}

	public interface VisitListener extends SessionEventListener<VisitEvent> {
	}

	@Override
	protected void createHead(Head head) {
	}

	@Override
	protected void createBody(Body body) {
		BellatiaSession session = BellatiaSession.get();
		Integer visits = session.getAttributeAsInt("visits", 0) + 1;
		// The listener is registered only when the count starts at 1, so each session gets one,
		// and it captures the session id at that moment.
		if (visits == 1) {
			String id = session.getId();
			session.registerListener((VisitListener) event -> EVENTS.add(id + ":" + event.count), VisitEvent.class);
		}
		session.setAttribute("visits", visits);
		// The event is dispatched after the attribute is stored and, on the first visit, after the
		// listener is registered, so the first visit is recorded too.
		new VisitEvent(visits).dispatch();
		body.addElement(new P("visit " + visits + " of " + session.getId()));
	}
}
