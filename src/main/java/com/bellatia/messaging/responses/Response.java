/*
 * Root type of server-to-client messages. Each one has a string naming its kind, such as "update"
 * or "addition", and renders itself through toJson.
 */
package com.bellatia.messaging.responses;

import com.bellatia.json.JsonObject;

public abstract class Response {

    private String responseId;

    public Response(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }

    abstract public JsonObject toJson();
}
