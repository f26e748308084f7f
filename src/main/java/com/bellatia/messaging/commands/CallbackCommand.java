/*
 * Builds a "callback" command that names a callback id, optionally tied to an element's id and a
 * delay, and serializes it through toJson into a flat JSON object of string values.
 */
package com.bellatia.messaging.commands;

import com.bellatia.html.Element;
import com.bellatia.json.JsonObject;

public class CallbackCommand extends Command {
	private final String callbackId;
	/**
	 * Stays 0 for the two constructors that take no delay, and toJson always writes it, as "0" in
	 * that case.
	 */
	private long delay = 0;
	public CallbackCommand(String callbackId) {
		super("callback", null);
		this.callbackId = callbackId;
	}
	
	public CallbackCommand(String callbackId, long delay) {
		super("callback", null);
		this.callbackId = callbackId;
		this.delay = delay;
	}
	
	public CallbackCommand(Element element, String callbackId) {
		super("callback", element.getId());
		this.callbackId = callbackId;
	}
	
	public CallbackCommand(Element element, String callbackId, long delay) {
		super("callback", element.getId());
		this.callbackId = callbackId;
		this.delay = delay;
	}
	
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", this.getId());
		json.put("element", this.getElementId());
		json.put("callback", callbackId);
		json.put("delay", Long.toString(delay));
		return json;
	}
}
