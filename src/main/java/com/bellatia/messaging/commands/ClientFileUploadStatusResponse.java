/*
 * Reports an upload status code for an element as a "fileuploadstatus" message, and the int status
 * is written as its decimal string, so 3 is sent as "3".
 */
package com.bellatia.messaging.commands;

import com.bellatia.json.JsonObject;
import com.bellatia.messaging.responses.ElementResponse;

public class ClientFileUploadStatusResponse extends ElementResponse {
	private int status = 0;
	
	public ClientFileUploadStatusResponse(int status, String id) {
		super("fileuploadstatus", id);
		this.status = status;
	}
	
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", this.getResponseId());
		json.put("element", this.getElementId());
		json.put("status", Integer.toString(status));
		return json;
	}
}
