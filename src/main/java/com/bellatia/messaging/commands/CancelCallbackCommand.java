/*
 * Serializes a request to cancel a named callback on an element as a "cancelcallback" message,
 * reusing ElementResponse for the message id and the element id.
 */
package com.bellatia.messaging.commands;

import com.bellatia.html.Element;
import com.bellatia.json.JsonObject;
import com.bellatia.messaging.responses.ElementResponse;

public class CancelCallbackCommand extends ElementResponse {
	private String callbackId;
	
	public CancelCallbackCommand(Element element, String callbackId) {
		super("cancelcallback", element.getId());
		this.callbackId = callbackId;
	}
	
	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", getResponseId());
		json.put("element", getElementId());
		json.put("callback", callbackId);

		return json;
	}
}
