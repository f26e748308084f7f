/*
 * Serializes to a JSON object with the single key id, taken from getId, for the unblockunload
 * command.
 */
package com.bellatia.messaging.commands;

import com.bellatia.json.JsonObject;

/**
 * Lifts the guard set by BlockPageUnloadCommand.
 */
public class UnblockPageUnloadCommand extends Command {
	
	public UnblockPageUnloadCommand() {
		super("unblockunload");
	}
	
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", getId());
		return json;
	}
}
