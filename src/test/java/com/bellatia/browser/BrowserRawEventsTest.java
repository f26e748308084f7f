/*
 * Starts its own server and browser, opens /raw, and checks that client events the test browser
 * cannot raise reach the listener with their fields parsed. The drop goes through the page script.
 * Drag-over, touch, pointer and scroll events are posted straight to the AJAX handler. Each result
 * is read back, in order, from the static RawEventsPage.RECEIVED queue.
 */
package com.bellatia.browser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.Test;

import com.bellatia.TestServer;
import com.bellatia.messaging.events.client.ClientEvent;
import com.bellatia.messaging.events.client.DragOverEvent;
import com.bellatia.messaging.events.client.DropEvent;
import com.bellatia.messaging.events.client.PointerDownEvent;
import com.bellatia.messaging.events.client.ScrollEndEvent;
import com.bellatia.messaging.events.client.ScrollEvent;
import com.bellatia.messaging.events.client.TouchStartEvent;

/** Events the test browser cannot raise: their fields reach the listener of a page of the running app. */
class BrowserRawEventsTest {
	@Test
	void dragDropTouchPointerAndScrollFieldsReachTheListener() throws Exception {
		// The server and browser are made per test and closed in reverse order by
		// try-with-resources.
		try (TestServer server = new TestServer(new BrowserApp()); Browser browser = new Browser(server)) {
			HtmlPage page = browser.open("/raw");
			// The script's own drop handling: the item moves and the drop names both parents.
			page.executeJavaScript("var item = document.getElementById('item'), to = document.getElementById('to');"
				+ "bellatia.dragndrop.handleOnDragStart({currentTarget: item, dataTransfer: {setData: function () {}}});"
				+ "bellatia.dragndrop.handleOnDrop({preventDefault: function () {}, target: to}, to);");
			// The drop reaches the listener as a DropEvent, while the DOM move itself happens in
			// the browser.
			DropEvent drop = assertInstanceOf(DropEvent.class, next());
			assertEquals("to", page.getElementById("item").getParentNode().getAttributes().getNamedItem("id").getNodeValue());
			assertEquals(List.of("item", "from", "to"), List.of(drop.getDroppedElement().getId(),
				drop.getOldParent().getId(), drop.getNewParent().getId()));
			// After the move, from has no children left and to holds only item.
			assertEquals(List.of(List.of(), List.of("item")), List.of(drop.getOldParentChildIds(), drop.getNewParentChildIds()));

			// These fields are common to every post: the page id, the target element to, and the
			// CSRF token read from the page.
			String[] to = { "pageid", Browser.head(page, "id"), "sourceid", "to", "targetid", "to", "_csrf", Browser.csrf(page) };
			// The event code chooses the class asserted next; payloadid names the dragged element,
			// which is resolved on the server.
			browser.post(with(to, "event", "74", "payloadid", "item"));
			assertEquals("item", assertInstanceOf(DragOverEvent.class, next()).getPayload().getId());

			// clientX 10.7 comes back as 10, and all four touch values compare equal to Integers.
			browser.post(with(to, "event", "171", "clientX", "10.7", "clientY", "20", "identifier", "3", "touchCount", "2"));
			TouchStartEvent touch = assertInstanceOf(TouchStartEvent.class, next());
			assertEquals(List.of(10, 20, 3, 2), List.of(touch.getClientX(), touch.getClientY(), touch.getIdentifier(), touch.getTouchCount()));

			browser.post(with(to, "event", "131", "clientX", "5", "clientY", "6", "pointerId", "7", "pointerType", "pen",
				"width", "2", "height", "3", "pressure", "0.5", "tiltX", "10", "tiltY", "-5", "isPrimary", "true"));
			PointerDownEvent pointer = assertInstanceOf(PointerDownEvent.class, next());
			// pressure must equal the float 0.5f, and isPrimary must equal the boolean true.
			assertEquals(List.of(5, 6, 7, "pen", 2, 3, 0.5f, 10, -5, true), List.of(pointer.getClientX(), pointer.getClientY(),
				pointer.getPointerId(), pointer.getPointerType(), pointer.getWidth(), pointer.getHeight(), pointer.getPressure(),
				pointer.getTiltX(), pointer.getTiltY(), pointer.isPrimary()));

			String[] scroll = { "scrollTop", "40", "scrollBottom", "60", "scrollHeight", "200", "scrollLeft", "1",
				"scrollRight", "2", "scrollWidth", "103" };
			// The nested with calls append the event code and then the six scroll fields.
			browser.post(with(with(to, "event", "98"), scroll));
			ScrollEvent scrolled = assertInstanceOf(ScrollEvent.class, next());
			assertEquals(List.of(40f, 60f, 200f, 1f, 2f, 103f), List.of(scrolled.getScrollTop(), scrolled.getScrollBottom(),
				scrolled.getScrollHeight(), scrolled.getScrollLeft(), scrolled.getScrollRight(), scrolled.getScrollWidth()));
			// A scroll end without its position is not dispatched.
			browser.post(with(to, "event", "99"));
			browser.post(with(with(to, "event", "99"), scroll));
			assertEquals(40f, assertInstanceOf(ScrollEndEvent.class, next()).getScrollTop());
			// Nothing else is queued, so the first scroll end, sent without a position, produced
			// no event.
			assertNull(RawEventsPage.RECEIVED.poll());
		}
	}

	private static ClientEvent<?> next() throws InterruptedException {
		// Waits up to 5 s; a null fails here with a message rather than causing an error later.
		ClientEvent<?> event = RawEventsPage.RECEIVED.poll(5, TimeUnit.SECONDS);
		assertTrue(event != null, "no event received");
		return event;
	}

	private static String[] with(String[] fields, String... more) {
		// copyOf pads the array to the full length with nulls, and arraycopy fills that tail,
		// giving fields followed by more.
		String[] all = java.util.Arrays.copyOf(fields, fields.length + more.length);
		System.arraycopy(more, 0, all, fields.length, more.length);
		return all;
	}
}
