package com.bellatia.messaging.commands;

import com.bellatia.json.JsonObject;

/**
 * Makes the browser ask before the page is closed or left. UnblockPageUnloadCommand lifts it.
 */
public class BlockPageUnloadCommand extends Command {
	
	public BlockPageUnloadCommand() {
		super("blockunload");
	}
	
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", getId());
		return json;
	}
}
