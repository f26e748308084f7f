package com.bellatia.validation.validators;

import com.bellatia.validation.ValidationContext;
import com.bellatia.validation.ValidationResult;
import com.bellatia.validation.Validator;

/**
 * Validator that checks numeric range constraints.
 * Can validate minimum value, maximum value, or both.
 *
 * @param <T> the type of value being validated (a Number or a numeric string)
 */
public class RangeValidator<T> implements Validator<T> {

    private static final String NOT_A_NUMBER_MESSAGE = "Please enter a valid number";

    /**
     * Bounds may be any Number type. Each is compared as a double, and both are inclusive.
     */
    private Number min;
    private Number max;
    private String message;

    /**
     * Creates an empty range validator.
     * Use min(), max(), or range() to configure constraints.
     */
    public RangeValidator() {
        this.min = null;
        this.max = null;
        this.message = null;
    }

    /**
     * Creates a range validator with min and max values.
     *
     * @param min minimum allowed value (inclusive)
     * @param max maximum allowed value (inclusive)
     */
    public RangeValidator(Number min, Number max) {
        this.min = min;
        this.max = max;
        this.message = null;
    }

    /**
     * Sets the minimum value constraint.
     *
     * @param min minimum allowed value (inclusive)
     * @return this validator for method chaining
     */
    public RangeValidator<T> min(Number min) {
        this.min = min;
        return this;
    }

    /**
     * Sets the maximum value constraint.
     *
     * @param max maximum allowed value (inclusive)
     * @return this validator for method chaining
     */
    public RangeValidator<T> max(Number max) {
        this.max = max;
        return this;
    }

    /**
     * Sets both minimum and maximum value constraints.
     *
     * @param min minimum allowed value (inclusive)
     * @param max maximum allowed value (inclusive)
     * @return this validator for method chaining
     */
    public RangeValidator<T> range(Number min, Number max) {
        this.min = min;
        this.max = max;
        return this;
    }

    @Override
    public ValidationResult validate(T value, ValidationContext context) {
        if (value == null) {
            // Null values are not checked here
            return ValidationResult.valid();
        }

        // Convert value to double for comparison
        double numValue;
        if (value instanceof Number) {
            // Conversion to double loses precision for longs beyond 2^53, so such nearby values
            // may compare as equal to a bound.
            numValue = ((Number) value).doubleValue();
        } else {
            // Try to parse string as number
            String str = value.toString();
            if (str.isEmpty()) {
                return ValidationResult.valid();
            }
            try {
                // parseDouble ignores surrounding whitespace and accepts exponents, so " 1e3 "
                // reads as 1000. A whitespace-only string is not empty and fails as not a number.
                numValue = Double.parseDouble(str);
            } catch (NumberFormatException e) {
                // This fixed text is used even when a custom message is set. The custom message
                // covers only out-of-range values.
                return ValidationResult.invalid(NOT_A_NUMBER_MESSAGE);
            }
        }

        if ((min != null || max != null) && Double.isNaN(numValue)) {
            return ValidationResult.invalid(getMessage());
        }

        if (min != null && numValue < min.doubleValue()) {
            return ValidationResult.invalid(getMessage());
        }

        if (max != null && numValue > max.doubleValue()) {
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
        if (min != null && max != null) {
            return String.format("Value must be between %s and %s", formatNumber(min), formatNumber(max));
        } else if (min != null) {
            return String.format("Value must be at least %s", formatNumber(min));
        } else if (max != null) {
            return String.format("Value must be no more than %s", formatNumber(max));
        }

        return "Value out of range";
    }

    @Override
    public RangeValidator<T> withMessage(String message) {
        // The copy shares the same bound objects, and the original keeps its message.
        RangeValidator<T> copy = new RangeValidator<>();
        copy.min = this.min;
        copy.max = this.max;
        copy.message = message;
        return copy;
    }

    /**
     * Gets the configured minimum value.
     *
     * @return minimum value, or null if not set
     */
    public Number getMin() {
        return min;
    }

    /**
     * Gets the configured maximum value.
     *
     * @return maximum value, or null if not set
     */
    public Number getMax() {
        return max;
    }

    /**
     * Formats a number for display in error messages.
     * Removes trailing decimal zeros for whole numbers.
     */
    private String formatNumber(Number n) {
        // Integer and Long print exactly, while every other Number type goes through double.
        if (n instanceof Integer || n instanceof Long) {
            return String.valueOf(n.longValue());
        }
        double d = n.doubleValue();
        // Whole values print without a fraction: 5.0 gives "5", and 2.5 stays "2.5".
        if (d == Math.floor(d)) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }
}
