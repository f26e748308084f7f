package com.bellatia.validation.validators;

import com.bellatia.validation.ValidationContext;
import com.bellatia.validation.ValidationResult;
import com.bellatia.validation.Validator;

/**
 * Validator that checks if a value is present (not null, not empty, not blank).
 *
 * @param <T> the type of value being validated
 */
public class RequiredValidator<T> implements Validator<T> {

    private static final String DEFAULT_MESSAGE = "This field is required";

    private String message;
    private boolean allowBlank;

    /**
     * Creates a required validator with default message.
     */
    public RequiredValidator() {
        this.message = DEFAULT_MESSAGE;
        this.allowBlank = false;
    }

    /**
     * Creates a required validator with custom message.
     *
     * @param message the error message to display when validation fails
     */
    public RequiredValidator(String message) {
        this.message = message;
        this.allowBlank = false;
    }

    @Override
    public ValidationResult validate(T value, ValidationContext context) {
        if (value == null) {
            return ValidationResult.invalid(message);
        }

        // Special handling for strings
        if (value instanceof String) {
            String str = (String) value;
            // The empty string fails even with allowBlank set. allowBlank admits only
            // whitespace-only text.
            if (str.isEmpty()) {
                return ValidationResult.invalid(message);
            }
            // A string of only spaces or tabs fails unless allowBlank was called.
            if (!allowBlank && str.isBlank()) {
                return ValidationResult.invalid(message);
            }
        }

        return ValidationResult.valid();
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public RequiredValidator<T> withMessage(String message) {
        // The no-argument constructor resets allowBlank, so it is copied afterwards.
        RequiredValidator<T> copy = new RequiredValidator<>();
        copy.message = message;
        copy.allowBlank = this.allowBlank;
        return copy;
    }

    /**
     * Configures whitespace-only strings to be accepted as valid.
     *
     * @return this validator for chaining
     */
    public RequiredValidator<T> allowBlank() {
        this.allowBlank = true;
        return this;
    }

    /**
     * Returns whether blank (whitespace-only) values are allowed.
     *
     * @return true if blank values are allowed
     */
    public boolean isBlankAllowed() {
        return allowBlank;
    }
}
