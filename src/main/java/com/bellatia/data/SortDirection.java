package com.bellatia.data;

/**
 * Direction for sorting data.
 */
public enum SortDirection {
    /**
     * Ascending order (A-Z, 0-9, earliest to latest).
     */
    ASC,

    /**
     * Descending order (Z-A, 9-0, latest to earliest).
     */
    DESC
}
