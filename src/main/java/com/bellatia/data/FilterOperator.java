package com.bellatia.data;

/**
 * Operators for filtering data.
 */
public enum FilterOperator {
    /**
     * Field equals the value.
     */
    EQUALS,

    /**
     * Field does not equal the value.
     */
    NOT_EQUALS,

    /**
     * Field contains the value (for String fields).
     */
    CONTAINS,

    /**
     * Field starts with the value (for String fields).
     */
    STARTS_WITH,

    /**
     * Field ends with the value (for String fields).
     */
    ENDS_WITH,

    /**
     * Field is greater than the value.
     */
    GREATER_THAN,

    /**
     * Field is greater than or equal to the value.
     */
    GREATER_THAN_OR_EQUALS,

    /**
     * Field is less than the value.
     */
    LESS_THAN,

    /**
     * Field is less than or equal to the value.
     */
    LESS_THAN_OR_EQUALS,

    /**
     * Field is null.
     */
    IS_NULL,

    /**
     * Field is not null.
     */
    IS_NOT_NULL
}
