/*
 * Builds the message that replaces an element's markup. It sends the response kind, the element id
 * and the element's HTML, which is read when toJson runs.
 */
package com.bellatia.messaging.responses;

import com.bellatia.html.Element;
import com.bellatia.json.JsonObject;

public class UpdateResponse extends ElementResponse {
    private Element element;

    public UpdateResponse(Element element) {
        super("update", element.getId());
        this.element = element;
    }

    public JsonObject toJson() {
        final JsonObject json = new JsonObject();

        json.put("id", getResponseId());
        json.put("element", getElementId());

        if (element != null)
            json.put("html", element.getHtml());

        return json;
    }

}
