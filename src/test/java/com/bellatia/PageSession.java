package com.bellatia;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A page opened in the test server, sending events the way the browser script does: a POST to
 * the AJAX handler with the page id and CSRF token read from the page's head.
 */
public final class PageSession {
	private final TestServer server;
	public final String html;
	private final String pageId;
	private final String csrf;

	public PageSession(TestServer server, String path, String... headers) throws Exception {
		this.server = server;
		HttpRequest.Builder get = HttpRequest.newBuilder(URI.create(server.url(path)));
		if (headers.length > 0) get.headers(headers);
		html = server.client.send(get.build(), HttpResponse.BodyHandlers.ofString()).body();
		pageId = find("<head[^>]* id=\"([^\"]+)\"");
		csrf = find("name=\"bellatia_csrf_token\" content=\"([^\"]+)\"");
	}

	private String find(String regex) {
		Matcher m = Pattern.compile(regex).matcher(html);
		return m.find() ? m.group(1) : "";
	}

	/** Sends the event with the given code to the element; pairs are parameter names and values. */
	public String send(int event, String targetId, String... pairs) throws Exception {
		StringBuilder form = new StringBuilder("pageid=" + pageId + "&_csrf=" + csrf + "&event=" + event
			+ "&sourceid=" + targetId + "&targetid=" + targetId);
		for (int i = 0; i < pairs.length; i += 2) {
			form.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
		}
		HttpRequest post = HttpRequest.newBuilder(URI.create(server.url("/BellatiaAjaxEventHandler")))
			.header("Content-Type", "application/x-www-form-urlencoded")
			.POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
		return server.client.send(post, HttpResponse.BodyHandlers.ofString()).body();
	}

	public String change(String targetId, String value, String state) throws Exception {
		return state == null ? send(12, targetId, "value", value) : send(12, targetId, "value", value, "state", state);
	}

	public String click(String targetId) throws Exception {
		return send(1, targetId, "clientX", "1", "clientY", "1");
	}
}
