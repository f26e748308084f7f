/*
 * Builds an "uploadfile" command that carries no element id, and toJson writes the shell id and
 * form id next to the command id.
 */
package com.bellatia.messaging.commands;

import com.bellatia.json.JsonObject;

public class ClientFileUploadCommand extends Command {
	private String shellId = null;
	private String formId = null;
	
	public ClientFileUploadCommand(String shellId, String formId) {
		super("uploadfile");
		this.shellId = shellId;
		this.formId = formId;
	}
	
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", this.getId());
		json.put("shellid", shellId);
		json.put("formid", formId);
		return json;
	}
}
