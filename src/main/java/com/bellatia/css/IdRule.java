/*
 * Builds a rule with one selector per id, each prefixed with "#", so "main" becomes "#main".
 */
package com.bellatia.css;

public class IdRule extends CssRule {
    
    public IdRule(String... ids) {
        for (String id : ids) {
            this.addSelector(String.format("#%s", id));
        }
    }
    
}
