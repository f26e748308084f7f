/*
 * Sends a call to a client-side scrollToTop function with the parent and child element ids, each
 * inserted inside single quotes.
 */
package com.bellatia.messaging.commands;

import com.bellatia.html.Element;

public class ScrollToTop extends JavaScriptCommand {
	
	public ScrollToTop(Element parent, Element element) {
		super(String.format("scrollToTop('%s', '%s')", parent.getId(), element.getId()));
	}
	
	public ScrollToTop(String parentId, String elementId) {
		super(String.format("scrollToTop('%s', '%s')", parentId, elementId));
	}
}
