/*
 * Enumerates list marker types, each constant holding the CSS keyword written into a stylesheet.
 */
package com.bellatia.css;

public enum ListStyleType {
    ARMENIAN("armenian"),
    CIRCLE("circle"),
    CJK_IDEOGRAPHIC("cjk-ideographic"),
    DECIMAL("decimal"),
    DECIMAL_LEADING_ZERO("decimal-leading-zero"),
    DISC("disc"),
    GEORGIAN("georgian"),
    HEBREW("hebrew"),
    HIRAGANA("hiragana"),
    HIRAGANA_IROHA("hiragana-iroha"),
    KATAKANA("katakana"),
    KATAKANA_IROHA("katakana-iroha"),
    LOWER_ALPHA("lower-alpha"),
    LOWER_GREEK("lower-greek"),
    LOWER_LATIN("lower-latin"),
    LOWER_ROMAN("lower-roman"),
    NONE("none"),
    SQUARE("square"),
    UPPER_ALPHA("upper-alpha"),
    UPPER_GREEK("upper-greek"),
    UPPER_LATIN("upper-latin"),
    UPPER_ROMAN("upper-roman"),
    INHERIT("inherit");

    /**
     * Hyphenated CSS form of the constant, so LOWER_ROMAN holds "lower-roman".
     */
    private String value;

    private ListStyleType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Returns the keyword rather than the constant name, so it can be appended directly into CSS
     * text.
     */
    @Override
    public String toString() {
        return getValue();
    }
}
