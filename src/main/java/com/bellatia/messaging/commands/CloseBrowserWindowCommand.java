package com.bellatia.messaging.commands;

import com.bellatia.json.JsonObject;

/**
 * Closes the browser window with the given name. The name is sent as "title", as when the
 * window was opened.
 */
public class CloseBrowserWindowCommand extends Command {
	private String windowName;
	
	public CloseBrowserWindowCommand(String windowName) {
		super("closewindow");
		this.windowName = windowName;
	}
	
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", getId());
		json.put("title", windowName);
		return json;
	}
}
