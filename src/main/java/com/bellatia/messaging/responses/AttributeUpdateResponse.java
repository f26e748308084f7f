/*
 * Builds the client message for an element whose attributes or style changed. The constructor
 * records the element id, the attribute map and, for a StyledElement, the style string. toJson
 * then serializes these values.
 */
package com.bellatia.messaging.responses;

import com.bellatia.AttributeMap;
import com.bellatia.html.Element;
import com.bellatia.html.StyledElement;
import com.bellatia.json.JsonArray;
import com.bellatia.json.JsonObject;

public class AttributeUpdateResponse extends ElementResponse {

    private AttributeMap attributes = null;
    private String style;

    public AttributeUpdateResponse(Element element) {
        super("attributeupdate", element.getId());
        this.attributes = element.getAttributes();
        if (element instanceof StyledElement) {
            // For an element that is not a StyledElement, style stays null, and toJson passes that
            // null to put unchanged.
            this.style = ((StyledElement) element).getStyle().getAttributesString();
        }
    }

    public JsonObject toJson() {
        final JsonObject json = new JsonObject();

        json.put("id", getResponseId());
        json.put("element", getElementId());
        json.put("style", style);

        final JsonArray attrs = new JsonArray();

        // Each attribute becomes one name/value object; for example, class=btn gives
        // {"name":"class","value":"btn"}. Entries follow the map's key iteration order.
        for (String attr : attributes.keySet()) {
            JsonObject attrObject = new JsonObject();

            attrObject.put("name", attr);
            attrObject.put("value", attributes.get(attr));

            attrs.add(attrObject);
        }

        json.put("attributes", attrs);

        return json;
    }
}
