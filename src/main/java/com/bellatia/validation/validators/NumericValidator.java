package com.bellatia.validation.validators;

import com.bellatia.validation.ValidationContext;
import com.bellatia.validation.ValidationResult;
import com.bellatia.validation.Validator;

import java.util.regex.Pattern;

/**
 * Validator that checks if a value is a valid number.
 * Can be configured to allow only integers, decimals, and/or negative numbers.
 *
 * @param <T> the type of value being validated
 */
public class NumericValidator<T> implements Validator<T> {

    private static final String DEFAULT_MESSAGE = "Please enter numbers only";
    /**
     * Without UNICODE_CHARACTER_CLASS, \d matches only ASCII 0-9. A leading plus sign, thousands
     * separators and exponents fail every pattern.
     */
    private static final Pattern INTEGER_PATTERN = Pattern.compile("^\\d+$");
    private static final Pattern INTEGER_NEGATIVE_PATTERN = Pattern.compile("^-?\\d+$");
    /**
     * A decimal needs digits on both sides of the point: "10.5" passes, while ".5" and "10." fail.
     */
    private static final Pattern DECIMAL_PATTERN = Pattern.compile("^\\d+(\\.\\d+)?$");
    private static final Pattern DECIMAL_NEGATIVE_PATTERN = Pattern.compile("^-?\\d+(\\.\\d+)?$");

    private String message;
    private boolean allowDecimal;
    private boolean allowNegative;

    /**
     * Creates a numeric validator with default message (integers only).
     */
    public NumericValidator() {
        this.message = DEFAULT_MESSAGE;
        this.allowDecimal = false;
        this.allowNegative = false;
    }

    /**
     * Creates a numeric validator with custom message.
     *
     * @param message the error message to display when validation fails
     */
    public NumericValidator(String message) {
        // Delegating first keeps the integer-only defaults, so only the message differs.
        this();
        this.message = message;
    }

    /**
     * Allows decimal numbers (e.g., 10.5).
     *
     * @return this validator for chaining
     */
    public NumericValidator<T> allowDecimal() {
        this.allowDecimal = true;
        return this;
    }

    /**
     * Allows negative numbers (e.g., -5).
     *
     * @return this validator for chaining
     */
    public NumericValidator<T> allowNegative() {
        this.allowNegative = true;
        return this;
    }

    @Override
    public ValidationResult validate(T value, ValidationContext context) {
        if (value == null) {
            return ValidationResult.valid(); // Null values pass
        }

        // Trimmed first, so surrounding spaces do not fail the match.
        String str = value.toString().trim();
        if (str.isEmpty()) {
            return ValidationResult.valid(); // Empty values pass
        }

        Pattern pattern = getPattern();
        if (!pattern.matcher(str).matches()) {
            return ValidationResult.invalid(message);
        }

        return ValidationResult.valid();
    }

    private Pattern getPattern() {
        // Each flag combination maps to one pattern. Allowing negatives admits one leading minus
        // and nothing else.
        if (allowDecimal && allowNegative) {
            return DECIMAL_NEGATIVE_PATTERN;
        } else if (allowDecimal) {
            return DECIMAL_PATTERN;
        } else if (allowNegative) {
            return INTEGER_NEGATIVE_PATTERN;
        } else {
            return INTEGER_PATTERN;
        }
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public NumericValidator<T> withMessage(String message) {
        // The copy carries both flags, and the original keeps its message.
        NumericValidator<T> copy = new NumericValidator<>();
        copy.message = message;
        copy.allowDecimal = this.allowDecimal;
        copy.allowNegative = this.allowNegative;
        return copy;
    }

    /**
     * Checks if decimal numbers are allowed.
     *
     * @return true if decimals are allowed
     */
    public boolean isDecimalAllowed() {
        return allowDecimal;
    }

    /**
     * Checks if negative numbers are allowed.
     *
     * @return true if negative numbers are allowed
     */
    public boolean isNegativeAllowed() {
        return allowNegative;
    }
}
