package com.bellatia.messaging.commands;

import com.bellatia.json.JsonObject;

/**
 * Selects all text in the element with the given id.
 */
public class SelectTextCommand extends Command {
	
	public SelectTextCommand(String elementId) {
		super("selecttext", elementId);
	}
	
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", getId());
		json.put("element", getElementId());
		return json;
	}
}
