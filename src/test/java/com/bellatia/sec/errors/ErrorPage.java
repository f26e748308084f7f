/*
 * Renders one paragraph with its own simple class name, the status code and the request URI taken
 * from ErrorPageRegistry's request attributes. It adds " after " and the exception only when one
 * is set. NotFound inherits all of this, so its output differs only in the class name.
 */
package com.bellatia.sec.errors;

import com.bellatia.ErrorPageRegistry;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.P;

/** Shows the status, path and exception the registry hands it; subclassed for 404. */
public class ErrorPage extends HtmlPage {
	@Override
	protected void createHead(Head head) {
	}

	@Override
	protected void createBody(Body body) {
		Object exception = getHttpRequest().getAttribute(ErrorPageRegistry.EXCEPTION_ATTRIBUTE);
		body.addElement(new P(getClass().getSimpleName() + " " + getHttpRequest().getAttribute(ErrorPageRegistry.STATUS_CODE_ATTRIBUTE)
			+ " " + getHttpRequest().getAttribute(ErrorPageRegistry.REQUEST_URI_ATTRIBUTE)
			+ (exception != null ? " after " + exception : "")));
	}

	public static class NotFound extends ErrorPage {
	}
}
