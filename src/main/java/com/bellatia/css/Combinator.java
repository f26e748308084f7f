package com.bellatia.css;

/**
 * The relation between a nested rule and its parent rule. getSymbol returns the text written
 * between the parent selector and the space before the child selector, so CHILD gives
 * ".menu > li" and DESCENDANT gives ".menu li". NONE marks a top-level rule.
 */
public enum Combinator {
    NONE(""),
    DESCENDANT(""),
    CHILD(" >"),
    ADJACENT_SIBLING(" +"),
    GENERAL_SIBLING(" ~");

    private String symbol;

    private Combinator(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return this.symbol;
    }
}
