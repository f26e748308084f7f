/*
 * Builds the removal message, which carries only the response kind and the element id taken at
 * construction.
 */
package com.bellatia.messaging.responses;

import com.bellatia.html.Element;
import com.bellatia.json.JsonObject;

public class ElementSubtractionResponse extends ElementResponse {

    private Element element;

    public ElementSubtractionResponse(Element element) {
        super("subtraction", element.getId());
        this.element = element;
    }

    public JsonObject toJson() {
        final JsonObject json = new JsonObject();

        json.put("id", getResponseId());
        json.put("element", getElementId());

        return json;
    }
}
