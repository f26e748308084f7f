/*
 * Asks the client to load one image, sending the URL form-encoded under "src" and the callback id,
 * kept in the base element id slot, under "callback".
 */
package com.bellatia.messaging.commands;

import com.bellatia.json.JsonObject;

import java.net.URLEncoder;

public class LoadImageCommand extends Command {
	private String imageUrl;
	
	public LoadImageCommand(String imageUrl, String callbackId) {
		super("loadimage", callbackId);
		this.imageUrl = imageUrl;
	}
	
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", getId());
		if (getElementId() != null) {
			json.put("callback", getElementId());
		}
		try {
			json.put("src", URLEncoder.encode(imageUrl, "UTF-8"));
		} catch (Exception e) {}
		return json;
	}
}
