package com.bellatia.browser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.htmlunit.HttpMethod;
import org.htmlunit.WebClient;
import org.htmlunit.WebRequest;
import org.htmlunit.WebResponse;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.util.NameValuePair;

import com.bellatia.TestServer;

/** A browser that runs the page scripts, on the browser app run in Jetty. */
final class Browser implements AutoCloseable {
	final WebClient web = new WebClient();
	private final TestServer server;

	Browser(TestServer server) {
		this.server = server;
		web.getOptions().setCssEnabled(false);
	}

	HtmlPage open(String path) throws Exception {
		return web.getPage(server.url(path));
	}

	/** The page the browser shows now (a reload replaces it). */
	HtmlPage page() {
		return (HtmlPage) web.getCurrentWindow().getEnclosedPage();
	}

	static String head(HtmlPage page, String attribute) {
		return ((DomElement) page.querySelector("head")).getAttribute(attribute);
	}

	static String csrf(HtmlPage page) {
		return ((DomElement) page.querySelector("meta[name=bellatia_csrf_token]")).getAttribute("content");
	}

	/** Waits up to 5 s until the element of the shown page has the text; fails with the last text. */
	void await(String id, String expected) throws InterruptedException {
		String text = null;
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50)) {
			DomElement el = page().getElementById(id);
			text = el == null ? null : el.getTextContent();
			if (expected.equals(text)) {
				return;
			}
		}
		assertEquals(expected, text);
	}

	/** Posts fields ("name", "value", ...) to the AJAX handler with the browser's session. */
	WebResponse post(String... fields) throws Exception {
		WebRequest request = new WebRequest(new URL(server.url("/BellatiaAjaxEventHandler")), HttpMethod.POST);
		List<NameValuePair> params = new ArrayList<>();
		for (int i = 0; i < fields.length; i += 2) {
			params.add(new NameValuePair(fields[i], fields[i + 1]));
		}
		request.setRequestParameters(params);
		return web.loadWebResponse(request);
	}

	@Override
	public void close() {
		web.close();
	}
}
