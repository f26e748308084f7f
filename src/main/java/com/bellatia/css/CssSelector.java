package com.bellatia.css;

import java.util.ArrayList;

/**
 * Builds one compound selector string. Each setter overwrites its own part, class names
 * accumulate, and every setter returns this so calls chain.
 */
public class CssSelector {
    
    private String element;
    
    private String id;
    
    private ArrayList<String> classNames = new ArrayList<>();
    
    private String pseudoClass;
    
    private String pseudoElement;
    
    private String attributeName;
    
    private String attributeOperator;
    
    private String attributeValue;
    
    /**
     * Sets the element selector.
     * @param element Element name
     * @return Fluent CssSelector intf
     */
    public CssSelector setElement(String element) {
        this.element = element;
        return this;
    }
    /**
     * Sets the id selector.
     * @param id Id name
     * @return Fluent CssSelector intf
     */
    public CssSelector setId(String id) {
        this.id = id;
        return this;
    }
    /**
     * Adds a class selector.
     * @param className Class name
     * @return Fluent CssSelector intf
     */
    public CssSelector addClassName(String className) {
        // Duplicates are kept, so adding the same class twice emits it twice.
        classNames.add(className);
        return this;
    }
    
    public CssSelector setPseudoClass(String pseudoClass) {
        this.pseudoClass = pseudoClass;
        return this;
    }
    
    public CssSelector setPseudoElement(String pseudoElement) {
        this.pseudoElement = pseudoElement;
        return this;
    }
    /**
     * Selects all elements with the attribute.
     * @param attribute Attribute name
     * @return Fluent CssSelector intf
     */
    public CssSelector setAttribute(String attribute) {
        // Only the name is replaced here; an operator and value set by an earlier attribute call
        // stay in place.
        this.attributeName = attribute;
        return this;
    }
    /**
     * Selects elements with the attribute set to the
     * specific value.
     * @param attribute Attribute name
     * @param value Attribute value
     * @return Fluent CssSelector intf
     */
    public CssSelector setAttributeEquals(String attribute, String value) {
        this.attributeName = attribute;
        this.attributeOperator = "=";
        this.attributeValue = value;
        return this;
    }
    /**
     * Selects elements with the attribute containing a 
     * whitespace separated list of values and one must match exactly. 
     * @param attribute Attribute name
     * @param value Attribute words
     * @return Fluent CssSelector intf
     */
    public CssSelector setAttributeContainsSpecific(String attribute, String value) {
        this.attributeName = attribute;
        this.attributeOperator = "~=";
        this.attributeValue = value;
        return this;
    }
    /**
     * Selects elements with the attribute that is exactly the
     * value or is prefixed with the values followed by a hyphen.
     * @param attribute Attribute name
     * @param value Value to match or prefix
     * @return Fluent CssSelector intf
     */
    public CssSelector setAttributeExactly(String attribute, String value) {
        this.attributeName = attribute;
        this.attributeOperator = "|=";
        this.attributeValue = value;
        return this;
    }
    
    /**
     * Selects elements with the attribute that starts with the value.
     * @param attribute Attribute name
     * @param value Value to match or prefix
     * @return Fluent CssSelector intf
     */
    public CssSelector setAttributeStartsWith(String attribute, String value) {
        this.attributeName = attribute;
        this.attributeOperator = "^=";
        this.attributeValue = value;
        return this;
    }
    
    /**
     * Selects elements with the attribute that ends with the value.
     * @param attribute Attribute name
     * @param value Value to match or prefix
     * @return Fluent CssSelector intf
     */
    public CssSelector setAttributeEndsWith(String attribute, String value) {
        this.attributeName = attribute;
        this.attributeOperator = "$=";
        this.attributeValue = value;
        return this;
    }
    
    /**
     * Selects elements with the attribute that contains the value.
     * @param attribute Attribute name
     * @param value Value to match or prefix
     * @return Fluent CssSelector intf
     */
    public CssSelector setAttributeContains(String attribute, String value) {
        this.attributeName = attribute;
        this.attributeOperator = "*=";
        this.attributeValue = value;
        return this;
    }
    
    /**
     * Output order is the element, then any attribute condition, then either "#id" alone or the
     * classes followed by one pseudo part. A set id suppresses classes and pseudo parts. The whole
     * result is lowercased, so setId("MyId") renders "#myid".
     */
    @Override
    public String toString() {
        StringBuilder selector = new StringBuilder();
        if (element != null) {
            selector.append(element);
        }
        if (attributeName != null) {
            selector.append("[");
            selector.append(attributeName);
            if (attributeOperator != null) {
                selector.append(attributeOperator);
                selector.append("\"");
                selector.append(attributeValue);
                selector.append("\"");
            }
            selector.append("]");
        }
        if (id != null) {
            selector.append("#");
            selector.append(id);
        }
        else {
            for (String className : classNames) {
                selector.append(".");
                selector.append(className);
            }

            // The pseudo-class takes precedence. The pseudo-element is emitted only when no
            // pseudo-class is set, so setting both gives "a.x:hover".
            if (pseudoClass != null) {
                selector.append(":");
                selector.append(pseudoClass);
            }
            else if (pseudoElement != null) {
                selector.append("::");
                selector.append(pseudoElement);
            }
        }
        return selector.toString().toLowerCase();
    }
}
