package com.bellatia.validation;

import java.util.function.Predicate;

/**
 * Interface for field-level validators.
 *
 * <p>Validators receive the field value and the full ValidationContext
 * for cross-field validation scenarios.
 *
 * <p>Use {@link #of(Predicate, String)} for simple value-only predicates:
 * <pre>{@code
 * Validator<String> lengthCheck = Validator.of(
 *     s -> s.length() >= 3,
 *     "Must be at least 3 characters"
 * );
 * }</pre>
 *
 * <p>Use {@link #withMessage(String)} to customize error messages:
 * <pre>{@code
 * Validator<String> customNotEmpty = new LengthValidator<String>()
 *     .min(1)
 *     .withMessage("Please enter a value");
 * }</pre>
 *
 * @param <T> the type of value being validated
 * @see ValidationContext
 * @see LengthValidator
 * @see RangeValidator
 * @see PatternValidator
 * @see EmailValidator
 */
public interface Validator<T> {

    /**
     * Validates the given value with access to the full validation context.
     *
     * @param value The value to validate
     * @param context The validation context with access to all form values
     * @return ValidationResult indicating success or failure
     */
    ValidationResult validate(T value, ValidationContext context);

    /**
     * Returns the error message for validation failure.
     */
    String getMessage();

    /**
     * Creates a new validator with a custom message.
     *
     * @param message The new error message
     * @return A validator with the custom message
     */
    Validator<T> withMessage(String message);

    /**
     * Creates a simple validator from a predicate.
     * The predicate receives only the value, not the context.
     *
     * @param test The predicate to test against
     * @param message The error message for validation failure
     * @return A Validator implementation
     */
    static <T> Validator<T> of(java.util.function.Predicate<T> test, String message) {
        // Builds a fresh anonymous validator. Its message is fixed at creation, and withMessage
        // never changes it.
        return new Validator<T>() {
            private String currentMessage = message;

            @Override
            public ValidationResult validate(T value, ValidationContext context) {
                // Null passes without calling the predicate, so a predicate such as s ->
                // s.length() >= 3 needs no null guard. Pair it with notNull to reject missing
                // values.
                if (value == null) {
                    return ValidationResult.valid();
                }
                return test.test(value)
                    ? ValidationResult.valid()
                    : ValidationResult.invalid(currentMessage);
            }

            @Override
            public String getMessage() {
                return currentMessage;
            }

            @Override
            public Validator<T> withMessage(String newMessage) {
                // Returns a new validator that shares the same predicate. This instance keeps its
                // old message.
                return Validator.of(test, newMessage);
            }
        };
    }

    /**
     * Creates a not-null validator.
     *
     * @param message The error message
     * @return A Validator that checks for non-null values
     */
    static <T> Validator<T> notNull(String message) {
        return new Validator<T>() {
            private String currentMessage = message;

            @Override
            public ValidationResult validate(T value, ValidationContext context) {
                // This is the only factory here that fails on null. It passes every non-null
                // value, including empty strings.
                return value != null
                    ? ValidationResult.valid()
                    : ValidationResult.invalid(currentMessage);
            }

            @Override
            public String getMessage() {
                return currentMessage;
            }

            @Override
            public Validator<T> withMessage(String newMessage) {
                // Like of(), this returns a new instance rather than changing the current message.
                return Validator.notNull(newMessage);
            }
        };
    }

    // =========================================================================
    // Validation Phases (Bean Validation 2.0 style)
    // =========================================================================

    /**
     * Returns the validation groups this validator belongs to.
     *
     * <p>By default, validators belong to the {@link DefaultGroups.Default} group.
     * Override this method and return an empty array to make a validator
     * always execute regardless of the requested validation group.
     *
     * <p>Example:
     * <pre>{@code
     * // Validator that only runs during the "ShowLiveUpdates" phase
     * public Class<? extends ValidationGroup>[] groups() {
     *     return new Class[] { DefaultGroups.ShowLiveUpdates.class };
     * }
     *
     * // Validator that always runs
     * public Class<? extends ValidationGroup>[] groups() {
     *     return new Class[] {};
     * }
     * }</pre>
     *
     * @return validation groups this validator belongs to (default: Default group)
     */
    @SuppressWarnings("unchecked")
    default Class<? extends ValidationGroup>[] groups() {
        // A new array is created on every call, so a caller that modifies the returned array does
        // not affect later calls.
        return new Class[] { DefaultGroups.Default.class };
    }

    /**
     * Convenience method for group-specific validators in builder patterns.
     *
     * <p>Returns a {@link GroupedValidator} wrapper that checks the requested
     * validation groups before executing the wrapped validator.
     *
     * <p>Example:
     * <pre>{@code
     * // interface ValidateOnBlur extends ValidationGroup {}
     *
     * form.field("", type)
     *     .require("Field is required")
     *     .forGroups(ValidateOnBlur.class)
     *     .add();
     * }</pre>
     *
     * @param groups The validation group(s) that should trigger this validator
     * @return A GroupedValidator wrapping this validator with group filtering
     */
    @SuppressWarnings("unchecked")
    default Validator<T> forGroups(Class<? extends ValidationGroup>... groups) {
        // Wraps this validator instead of modifying it, so the same instance can still be used
        // without group filtering elsewhere.
        return new GroupedValidator<>(this, groups);
    }
}
