package com.bellatia.messaging.commands;

import com.bellatia.json.JsonObject;

/**
 * Moves the browser focus to the element with the given id.
 */
public class SetFocusCommand extends Command {
	
	public SetFocusCommand(String elementId) {
		super("setfocus", elementId);
	}
	
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", getId());
		json.put("element", getElementId());
		return json;
	}
}
