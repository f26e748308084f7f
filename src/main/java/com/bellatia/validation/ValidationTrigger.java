package com.bellatia.validation;

/**
 * Specifies when validation should be triggered for an input.
 *
 * <p>ValidationTrigger defines the events that cause an input to be validated.
 * Validation can occur on blur (focus loss), on change, or not
 * at all (only manual validation).</p>
 *
 */
public enum ValidationTrigger {

    /**
     * Validate when the input loses focus.
     * This is the default mode.
     */
    BLUR,

    /**
     * Validate on every input change.
     */
    CHANGE,

    /**
     * Only validate when the form is submitted.
     * Validation must be triggered manually via ValidatedInput.validate().
     */
    SUBMIT,

    /**
     * Validate on blur first, then on change.
     */
    BLUR_THEN_CHANGE,

    /**
     * No automatic validation. Only validates when validate() is called manually.
     */
    MANUAL
}
