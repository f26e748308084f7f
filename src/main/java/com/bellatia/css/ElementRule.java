/*
 * Creates a rule whose selectors are the given element names, passed straight to the parent
 * constructor.
 */
package com.bellatia.css;

public class ElementRule extends CssRule {
    
    public ElementRule(String... elements) {
        super(elements);
    }
}
