/*
 * Asks the client to print either a page at a URL or the HTML of an HtmlPage, with an optional
 * name sent as "title" and an optional params string.
 */
package com.bellatia.messaging.commands;

import com.bellatia.html.HtmlPage;
import com.bellatia.json.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PrintCommand extends Command {
	private String url;
	private String name;
	private String params;
	private String htmlContent;
	
	public PrintCommand(String url) {
		super("print");
		this.url = url;
	}
	
	public PrintCommand(String url, String name) {
		this(url);
		this.name = name;
	}

	public PrintCommand(String url, String name, String params) {
		this(url, name);
		this.params = params;
	}
	
	public PrintCommand(HtmlPage page) {
		super("print");
		// The page is built with create and its text captured here, so changes made to the page
		// afterwards are not printed.
		page.create();
		htmlContent = page.toString();
	}
	
	public PrintCommand(HtmlPage page, String name) {
		this(page);
		this.name = name;
	}
	
	public PrintCommand(HtmlPage page, String name, String params) {
		this(page, name);
		this.params = params;
	}
	
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", getId());
	
		if (url != null) {
			String encodedUrl = url;
			try {
				encodedUrl = URLEncoder.encode(url, "UTF-8");
			} catch (UnsupportedEncodingException e) {}

			json.put("url", encodedUrl);
		}

		json.put("title", name);
		json.put("params", params);
		// Only the page constructors set htmlContent and only the URL constructors set url, so at
		// most one of "html" and "url" is sent.
		if (htmlContent != null) {
			json.put("html", htmlContent);
		}
		
		return json;
	}
}
