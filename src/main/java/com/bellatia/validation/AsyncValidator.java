package com.bellatia.validation;

/**
 * Interface for validators that perform asynchronous validation.
 *
 * <p>AsyncValidator is designed for validation operations that require
 * server calls, database lookups, or other potentially slow operations.</p>
 *
 * <p>Common use cases include:</p>
 * <ul>
 *   <li>Checking if a username is unique</li>
 *   <li>Verifying if an email is already registered</li>
 *   <li>Validating against remote business rules</li>
 * </ul>
 *
 */
public interface AsyncValidator<T> {

    /**
     * Validates the given value.
     *
     * <p>This method may be called on a worker thread. It may perform
     * blocking operations like server calls.</p>
     *
     * @param value the value to validate
     * @param context the validation context providing additional information
     * @return a ValidationResult indicating if the value is valid
     */
    ValidationResult validateAsync(T value, ValidationContext context);

    /**
     * Returns the debounce delay in milliseconds.
     *
     * @return the debounce delay in milliseconds (default: 400ms)
     */
    default int getDebounceMs() {
        // Matches the initial debounce of AsyncValidatedInput, which adopts a validator's value
        // only when it is strictly larger, so keeping this default leaves that setting unchanged.
        return 400;
    }

    /**
     * Returns the message of this validator.
     *
     * @return the message
     */
    String getMessage();
}
