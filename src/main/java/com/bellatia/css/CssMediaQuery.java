/*
 * Groups rules and nested media queries under one condition string and renders them as a single
 * CSS block.
 */
package com.bellatia.css;

import java.util.ArrayList;

public class CssMediaQuery extends CssElement {
    private final String def;
    private final ArrayList<CssElement> elements;

    public CssMediaQuery(String def) {
        this.def = def;
        elements = new ArrayList<>();
    }

    public final CssMediaQuery addRule(CssRule rule) {
        elements.add(rule);
        return this;
    }

    public final CssMediaQuery addMediaQuery(CssMediaQuery query) {
        elements.add(query);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder query = new StringBuilder();
        query.append(def);
        query.append(" ");
        query.append("{");
        for (CssElement element : elements) {
            query.append(element.toString());
        }
        query.append("}");
        return query.toString();
    }

    /**
     * Calls each child's initialize, which for a nested query recurses through that query's own
     * children.
     */
    @Override
    protected void initializeChildren() {
        for (CssElement child :elements) {
            child.initialize();
        }
    }
}
