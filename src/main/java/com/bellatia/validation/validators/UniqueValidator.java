package com.bellatia.validation.validators;

import com.bellatia.validation.AsyncValidator;
import com.bellatia.validation.ValidationContext;
import com.bellatia.validation.ValidationResult;

import java.util.function.Function;

/**
 * Validator that checks if a value is unique by delegating to a check function.
 *
 * @param <T> the type of value being validated
 */
public class UniqueValidator<T> implements AsyncValidator<T> {

    private static final String DEFAULT_MESSAGE = "This value is already in use";

    private final Function<T, Boolean> existsChecker;
    private String message;
    /**
     * Defaults to 400 ms. setDebounce accepts any int without checking it.
     */
    private int debounceMs;

    /**
     * Creates a unique validator with the given existence checker.
     *
     * @param existsChecker function that returns true if the value already exists
     */
    public UniqueValidator(Function<T, Boolean> existsChecker) {
        this(existsChecker, DEFAULT_MESSAGE);
    }

    /**
     * Creates a unique validator with custom message.
     *
     * @param existsChecker function that returns true if the value already exists
     * @param message the error message
     */
    public UniqueValidator(Function<T, Boolean> existsChecker, String message) {
        this.existsChecker = existsChecker;
        this.message = message;
        this.debounceMs = 400;
    }

    @Override
    public ValidationResult validateAsync(T value, ValidationContext context) {
        if (value == null) {
            return ValidationResult.valid();
        }

        // Handle string-specific checks
        if (value instanceof String) {
            String str = (String) value;
            // Only Strings are trimmed. Whitespace-only text passes without calling the checker,
            // while any other non-null type always reaches it.
            if (str.trim().isEmpty()) {
                return ValidationResult.valid(); // Blank strings pass
            }
        }

        // Any Exception from the checker yields a valid result. Errors are not caught.
        try {
            // A null result counts as "does not exist", so only true fails.
            Boolean exists = existsChecker.apply(value);
            if (exists != null && exists) {
                return ValidationResult.invalid(message);
            }
        } catch (Exception e) {
            // A failing checker does not fail validation
            return ValidationResult.valid();
        }

        return ValidationResult.valid();
    }

    @Override
    public int getDebounceMs() {
        return debounceMs;
    }

    /**
     * Sets the debounce delay in milliseconds.
     *
     * @param ms debounce time in milliseconds
     * @return this for chaining
     */
    public UniqueValidator<T> setDebounce(int ms) {
        this.debounceMs = ms;
        return this;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Creates a new validator with a different message.
     *
     * @param message the new error message
     * @return a copy of this validator with the new message
     */
    public UniqueValidator<T> withMessage(String message) {
        // The copy shares the same checker function. Debounce is copied because the constructor
        // resets it to 400.
        UniqueValidator<T> copy = new UniqueValidator<>(existsChecker, message);
        copy.debounceMs = this.debounceMs;
        return copy;
    }
}
