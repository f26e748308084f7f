/*
 * Base class for responses aimed at one client element; it keeps that element's id next to the
 * response kind held by Response.
 */
package com.bellatia.messaging.responses;

public abstract class ElementResponse extends Response {
    private String elementId;

    public ElementResponse(String responseId, String elementId) {
        super(responseId);
        this.elementId = elementId;
    }

    public String getElementId() {
        return elementId;
    }
}
