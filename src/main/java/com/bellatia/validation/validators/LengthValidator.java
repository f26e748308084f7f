package com.bellatia.validation.validators;

import com.bellatia.validation.ValidationContext;
import com.bellatia.validation.ValidationResult;
import com.bellatia.validation.Validator;

/**
 * Validator that checks string length constraints.
 * Can validate minimum length, maximum length, or both.
 *
 * @param <T> the type of value being validated
 */
public class LengthValidator<T> implements Validator<T> {

    private Integer minLength;
    private Integer maxLength;
    /**
     * Null means getMessage builds the text from the current bounds.
     */
    private String message;

    /**
     * Creates an empty length validator.
     * Use min(), max(), or range() to configure constraints.
     */
    public LengthValidator() {
        this.minLength = null;
        this.maxLength = null;
        this.message = null;
    }

    /**
     * Sets the minimum length constraint.
     *
     * @param minLength minimum allowed length (inclusive)
     * @return this validator for method chaining
     */
    public LengthValidator<T> min(int minLength) {
        this.minLength = minLength;
        return this;
    }

    /**
     * Sets the maximum length constraint.
     *
     * @param maxLength maximum allowed length (inclusive)
     * @return this validator for method chaining
     */
    public LengthValidator<T> max(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    /**
     * Sets both minimum and maximum length constraints.
     *
     * @param minLength minimum allowed length (inclusive)
     * @param maxLength maximum allowed length (inclusive)
     * @return this validator for method chaining
     */
    public LengthValidator<T> range(int minLength, int maxLength) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        return this;
    }

    @Override
    public ValidationResult validate(T value, ValidationContext context) {
        if (value == null) {
            // Null values are not checked here
            return ValidationResult.valid();
        }

        // Counts the UTF-16 chars of toString without trimming. Spaces count, and a character
        // outside the Basic Multilingual Plane counts as two.
        String str = value.toString();
        int length = str.length();

        // Both bounds are inclusive. If minLength exceeds maxLength, every non-null value fails.
        if (minLength != null && length < minLength) {
            return ValidationResult.invalid(getMessage());
        }

        if (maxLength != null && length > maxLength) {
            return ValidationResult.invalid(getMessage());
        }

        return ValidationResult.valid();
    }

    @Override
    public String getMessage() {
        if (message != null) {
            return message;
        }

        // Generate default message based on constraints
        if (minLength != null && maxLength != null) {
            // Equal bounds read as an exact length: range(5, 5) gives "Must be exactly 5
            // characters".
            if (minLength.equals(maxLength)) {
                return String.format("Must be exactly %d characters", minLength);
            }
            return String.format("Must be between %d and %d characters", minLength, maxLength);
        } else if (minLength != null) {
            return String.format("Must be at least %d characters", minLength);
        } else if (maxLength != null) {
            return String.format("Must be no more than %d characters", maxLength);
        }

        // Reached only when no bound is set. validate then accepts every value, so no failure
        // produces this text.
        return "Invalid length";
    }

    @Override
    public LengthValidator<T> withMessage(String message) {
        // Copies the bounds into a new instance, and the original keeps its message.
        LengthValidator<T> copy = new LengthValidator<>();
        copy.minLength = this.minLength;
        copy.maxLength = this.maxLength;
        copy.message = message;
        return copy;
    }

    /**
     * Gets the configured minimum length.
     *
     * @return minimum length, or null if not set
     */
    public Integer getMinLength() {
        return minLength;
    }

    /**
     * Gets the configured maximum length.
     *
     * @return maximum length, or null if not set
     */
    public Integer getMaxLength() {
        return maxLength;
    }
}
