/*
 * Builds the message that refreshes the page body. Unlike AttributeUpdateResponse, it reads
 * attributes, style and inner HTML from the body when toJson runs, not at construction.
 */
package com.bellatia.messaging.responses;

import com.bellatia.AttributeMap;
import com.bellatia.html.elements.Body;
import com.bellatia.json.JsonArray;
import com.bellatia.json.JsonObject;

public class BodyUpdateResponse extends ElementResponse {

    private Body body = null;

    public BodyUpdateResponse(Body body) {
        // Uses the fixed element id "body" instead of asking the element for one.
        super("bodyupdate", "body");
        this.body = body;
    }

    public JsonObject toJson() {
        final JsonObject json = new JsonObject();

        json.put("id", getResponseId());

        final AttributeMap attributes = body.getAttributes();
        final JsonArray attrs = new JsonArray();

        // Uses the same name/value layout as AttributeUpdateResponse, in the map's key order.
        for (String attr : attributes.keySet()) {
            JsonObject attrObject = new JsonObject();

            attrObject.put("name", attr);
            attrObject.put("value", attributes.get(attr));

            attrs.add(attrObject);
        }

        json.put("attributes", attrs);

        String style = body.getStyle().getAttributesString();
        json.put("style", style);

        json.put("innerhtml", body.getInnerHtml());

        return json;
    }

}
