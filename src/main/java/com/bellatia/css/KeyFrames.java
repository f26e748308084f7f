/*
 * Renders a named @keyframes block whose body is the concatenated output of its frame rules, kept
 * in the order added.
 */
package com.bellatia.css;

import java.util.ArrayList;

public class KeyFrames extends CssElement {
    
    private final String name;
    private final ArrayList<KeyFrameRule> rules;
    
    public KeyFrames(String name) {
        this.name = name;
        rules = new ArrayList<>();
    }
    
    public KeyFrames addRule(KeyFrameRule rule) {
        rules.add(rule);
        return this;
    }

    /**
     * Wraps one selector, such as "50%", in a new KeyFrameRule carrying the style.
     */
    public KeyFrames addRule(String selector, CssStyle style) {
        KeyFrameRule rule = new KeyFrameRule(selector);
        rule.setStyle(style);
        rules.add(rule);
        return this;
    }
    
    public KeyFrames addRule(String selector, String style) {
        KeyFrameRule rule = new KeyFrameRule(selector);
        rule.setStyle(style);
        rules.add(rule);
        return this;
    }
    
    
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append(String.format("@keyframes %s", name));
        str.append(" ");
        str.append("{");
        str.append(" ");
        for (CssRule rule : rules) {
            str.append(rule.toString());
        }
        str.append(" ");
        str.append("}");
        return str.toString();
    }
}
