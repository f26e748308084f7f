/*
 * Base for messages sent to the client, each holding a command id and an optional element id, and
 * subclasses build the JSON in toJson, whose text toString returns.
 */
package com.bellatia.messaging.commands;

import com.bellatia.json.JsonObject;

public abstract class Command {
	private String elementId;
	private String id;
	
	public Command(String id) {
		this.id = id;
	}
	
	public Command(String id, String elementId) {
		this.id = id;
		this.elementId = elementId;
	}
	
	public void setElementId(String elementId) {
		 this.elementId = elementId;
	}
	
	public String getId() {
		return id;
	}
	
	public String getElementId() {
		return elementId;
	}
	
	public abstract JsonObject toJson();
	
	@Override
	public String toString() {
		return toJson().toString();
	}
}
