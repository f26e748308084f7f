/*
 * Unchecked wrapper that records the tag name and id of the element whose code threw, keeping the
 * original throwable as the cause.
 */
package com.bellatia.html;

/**
 * An element has thrown an unexpected exception.
 */

public class ElementException extends RuntimeException {

    private String tagName;
    private String elementId;

    public ElementException(String tagName, String elementId, Throwable e) {
        super(e);
        this.tagName = tagName;
        this.elementId = elementId;

    }

    public String getTagName() {
        return tagName;
    }

    public String getElementId() {
        return elementId;
    }
}
