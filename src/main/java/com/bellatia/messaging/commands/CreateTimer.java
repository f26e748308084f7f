/*
 * Reads a Timer's id, periodic flag and interval once at construction, so later changes to the
 * Timer are not seen, and sends them as strings in a "createtimer" command.
 */
package com.bellatia.messaging.commands;

import com.bellatia.html.Timer;
import com.bellatia.json.JsonObject;

public class CreateTimer extends Command {
	private String timerId;
	private boolean periodic;
	private int interval;
	
	public CreateTimer(Timer timer) {
		super("createtimer");
		timerId = timer.getId();
		periodic = timer.isPeriodic();
		interval = timer.getInterval();
	}
	
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", this.getId());
		json.put("timer", timerId);
		json.put("periodic", Boolean.toString(periodic));
		json.put("interval",  Integer.toString(interval));
		
		return json;
	}
}
