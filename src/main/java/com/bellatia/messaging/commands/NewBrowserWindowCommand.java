/*
 * Asks the client to open a browser window at a URL, with an optional window name sent as "title"
 * and an optional params string.
 */
package com.bellatia.messaging.commands;

import com.bellatia.json.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NewBrowserWindowCommand extends Command {
	private String url;
	private String name;
	private String params;
	
	public NewBrowserWindowCommand(String url) {
		super("openwindow");
		this.url = url;
	}
	
	public NewBrowserWindowCommand(String url, String name) {
		this(url);
		this.name = name;
	}

	public NewBrowserWindowCommand(String url, String name, String params) {
		this(url, name);
		this.params = params;
	}
	
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", getId());
	
		// A null URL leaves "url" out; otherwise it is form-encoded, and the raw URL is sent if
		// the UTF-8 encoding is reported unsupported.
		if (url != null) {
			String encodedUrl = url;
			try {
				encodedUrl = URLEncoder.encode(url, "UTF-8");
			} catch (UnsupportedEncodingException e) {}

			json.put("url", encodedUrl);
		}

		json.put("title", name);
		json.put("params", params);
		
		return json;
	}

}
