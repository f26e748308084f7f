/*
 * Creates a rule from the given selectors, used by KeyFrames for each frame.
 */
package com.bellatia.css;

public class KeyFrameRule extends CssRule {
    
    public KeyFrameRule(String... selectors) {
        super(selectors);
    }
}
