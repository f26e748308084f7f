/*
 * Carries JavaScript for the client either as one statement or as a function name with arguments,
 * and toJson writes "statement" when one is set, otherwise "function" plus a "parameters" array.
 */
package com.bellatia.messaging.commands;

import com.bellatia.json.JsonArray;
import com.bellatia.json.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class JavaScriptCommand extends Command {
	private final String statement;
	private final String function;
	/**
	 * Filled from the caller's arguments at construction, so later changes to the caller's list
	 * are not seen here.
	 */
	private final ArrayList<Object> parameters = new ArrayList<>();
	
	public JavaScriptCommand(String statement) {
		super("executejs");
		this.statement = statement;
		this.function = null;
	}
	
	public JavaScriptCommand(String function, Object ... parameters) {
		super("executejs");
		this.function = function;
		this.statement = null;
		this.parameters.addAll(List.of(parameters));
	}
	
	public JavaScriptCommand(String function, List<Object> parameters) {
		super("executejs");
		this.function = function;
		this.statement = null;
		this.parameters.addAll(parameters);
	}
	
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", getId());
		json.put("element", getElementId());
		if (statement != null) {
			json.put("statement", statement);
		} else if (function != null) {
			json.put("function", function);
			JsonArray params = new JsonArray();
			for (Object param : parameters) {
				// Each argument is sent as its toString text, so the number 5 and the string "5"
				// reach the client alike.
				params.add(param.toString());
			}
			json.put("parameters", params);
		}
		return json;
	}
}
