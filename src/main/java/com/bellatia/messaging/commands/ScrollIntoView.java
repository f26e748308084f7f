/*
 * Scrolls an element into view by sending a JavaScript statement, with align inserted as written,
 * so "true" gives scrollIntoView(true).
 */
package com.bellatia.messaging.commands;

import com.bellatia.html.Element;

public class ScrollIntoView extends JavaScriptCommand {
	
	public ScrollIntoView(Element element, String align) {
		super(String.format("document.getElementById('%s').scrollIntoView(%s)", element.getId(), align));
	}
	
	public ScrollIntoView(String elementId, String align) {
		super(String.format("document.getElementById('%s').scrollIntoView(%s)", elementId, align));
	}
}
