package com.bellatia.messaging.commands;

import com.bellatia.json.JsonObject;

/**
 * Sets the browser location hash. The hash is sent as given, without a leading "#".
 */
public class HashUpdateCommand extends Command {
	private String hash;
	
	public HashUpdateCommand(String hash) {
		super("hashupdate");
		this.hash = hash;
	}
	
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", getId());
		json.put("hash", hash);
		return json;
	}
}
