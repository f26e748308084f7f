/*
 * Builds the client message for a newly added element, carrying its tag name, its parent's id and
 * its HTML.
 */
package com.bellatia.messaging.responses;

import com.bellatia.html.Element;
import com.bellatia.json.JsonObject;

public class ElementAdditionResponse extends ElementResponse {

    private Element element;

    public ElementAdditionResponse(Element element) {
        super("addition", element.getId());
        this.element = element;
    }

    public JsonObject toJson() {
        final JsonObject json = new JsonObject();

        json.put("id", getResponseId());

        json.put("tag", element.getTagName());

        // An element without a parent leaves out the parent key, so the message has only id, tag
        // and html.
        if (element.getParent() != null)
            json.put("parent", element.getParent().getId());

        if (element != null)
            json.put("html", element.getHtml());

        return json;
    }
}
