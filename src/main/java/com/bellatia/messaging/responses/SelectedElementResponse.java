/*
 * Builds the message that names the selected element; only its id, read at construction, is kept.
 */
package com.bellatia.messaging.responses;

import com.bellatia.html.Element;
import com.bellatia.json.JsonObject;

public class SelectedElementResponse extends ElementResponse {
    public SelectedElementResponse(Element element) {
        super("selectedelement", element.getId());
    }

    public JsonObject toJson() {
        final JsonObject json = new JsonObject();

        json.put("id", getResponseId());
        json.put("element", getElementId());

        return json;
    }
}
