/*
 * Package-private pair of rendered response text and the elements updated for it; the constructor
 * copies the collection, but the getter returns that internal list itself.
 */
package com.bellatia.html;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class HtmlPageResponse {

    private final String responseContent;
    private final ArrayList<Element> updatedElements = new ArrayList<>();

    public HtmlPageResponse(String responseContent, Collection<Element> updatedElements) {
        this.responseContent = responseContent;
        this.updatedElements.addAll(updatedElements);
    }

    public String getResponseContent() {
        return responseContent;
    }

    public List<Element> getUpdatedElements() {
        return updatedElements;
    }
}
