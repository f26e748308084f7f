package com.bellatia.css;

/**
 * Each constant maps to a CSS display keyword. toString returns the keyword, so a constant can be
 * concatenated straight into a declaration; INLINE_BLOCK gives "inline-block".
 */
public enum Display {
    INLINE("inline"),
    BLOCK("block"),
    CONTENTS("contents"),
    FLEX("flex"),
    GRID("grid"),
    INLINE_BLOCK("inline-block"),
    INLINE_FLEX("inline-flex"),
    INLINE_GRID("inline-grid"),
    INLINE_TABLE("inline-table"),
    LIST_ITEM("list-item"),
    RUN_IN("run-in"),
    TABLE("table"),
    TABLE_CAPTION("table-caption"),
    TABLE_COLUMN_GROUP("table-column-group"),
    TABLE_HEADER_GROUP("table-header-group"),
    TABLE_FOOTER_GROUP("table-footer-group"),
    TABLE_ROW_GROUP("table-row-group"),
    TABLE_CELL("table-cell"),
    TABLE_COLUMN("table-column"),
    TABLE_ROW("table-row"),
    NONE("none"),
    INITIAL("initial"),
    INHERIT("inherit");

    private String value;

    private Display(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return getValue();
    }
}
