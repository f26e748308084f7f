package com.bellatia.css;

/**
 * CSS styling applied to HTML tags that represent the CSS element.
 */
public class TagRule extends ElementRule {

    /**
     * Called with no arguments, rules is an empty array, and that same array is passed to
     * ElementRule.
     */
    public TagRule(String ...rules) {
        super(rules);
    }
    
}
