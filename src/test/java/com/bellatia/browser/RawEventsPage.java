/*
 * Builds a page with a draggable "item" inside "from" and a drop target "to", and hangs one
 * dynamic proxy on "to" for six client event types. The proxy implements four listener interfaces
 * at once, so a single object serves drag and drop, touch, pointer and scroll events. Every event
 * it receives is added to the static RECEIVED queue, which is shared by all instances of the page
 * and never cleared here, so a reader must drain or clear it between checks.
 */
package com.bellatia.browser;

import java.lang.reflect.Proxy;
import java.util.concurrent.LinkedBlockingQueue;

import com.bellatia.annotations.Page;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.Head;
import com.bellatia.messaging.events.client.ClientEvent;
import com.bellatia.messaging.events.client.ClientEventListener;
import com.bellatia.messaging.events.client.DragDropListener;
import com.bellatia.messaging.events.client.DragOverEvent;
import com.bellatia.messaging.events.client.DropEvent;
import com.bellatia.messaging.events.client.PointerDownEvent;
import com.bellatia.messaging.events.client.PointerListener;
import com.bellatia.messaging.events.client.ScrollEndEvent;
import com.bellatia.messaging.events.client.ScrollEvent;
import com.bellatia.messaging.events.client.ScrollListener;
import com.bellatia.messaging.events.client.TouchListener;
import com.bellatia.messaging.events.client.TouchStartEvent;

/** A drop target "to" that listens for drag and drop, touch, pointer and scroll events. */
@Page("/raw")
public class RawEventsPage extends HtmlPage {
	/** The events the target's listener received. */
	public static final LinkedBlockingQueue<ClientEvent<?>> RECEIVED = new LinkedBlockingQueue<>();

	@Override
	protected void createHead(Head head) {
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void createBody(Body body) {
		// The handler looks only at the method name: an onEvent call of any of the four interfaces
		// adds its first argument to RECEIVED and returns the result of add, which Proxy ignores
		// for a void method; every other method returns null.
		ClientEventListener listener = (ClientEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { DragDropListener.class, TouchListener.class, PointerListener.class, ScrollListener.class },
			(proxy, method, args) -> method.getName().equals("onEvent") ? RECEIVED.add((ClientEvent<?>) args[0]) : null);
		Div from = new Div();
		from.setId("from");
		Div item = new Div();
		item.setId("item");
		// Only "item" is draggable, so it is the one source the browser can drag into "to".
		item.setDraggable(true);
		Div to = new Div();
		to.setId("to");
		to.setDropAllowed(true);
		// The same proxy is registered once per type, so six registrations on "to" all end in the
		// one queue.
		for (Class<? extends ClientEvent> type : new Class[] { DropEvent.class, DragOverEvent.class,
				TouchStartEvent.class, PointerDownEvent.class, ScrollEvent.class, ScrollEndEvent.class }) {
			to.registerListener(listener, type);
		}
		// "item" goes inside "from" before "from" is added, and "to" follows "from" in the body.
		body.addElement(from.addElement(item)).addElement(to);
	}
}
