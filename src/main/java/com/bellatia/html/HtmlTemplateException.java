/*
 * Unchecked error whose message names the element tag that was not recognized.
 */
package com.bellatia.html;

public class HtmlTemplateException extends RuntimeException {

    public HtmlTemplateException(String tagname) {
        super(String.format("Unrecognized element tag: %s", tagname));
    }
}
