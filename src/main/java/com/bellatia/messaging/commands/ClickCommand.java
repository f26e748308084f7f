package com.bellatia.messaging.commands;

import com.bellatia.json.JsonObject;

/**
 * Clicks the element with the given id in the browser.
 */
public class ClickCommand extends Command {
	
	public ClickCommand(String elementId) {
		super("click", elementId);
	}
	
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", getId());
		json.put("element", getElementId());
		return json;
	}
}
