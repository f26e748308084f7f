package com.bellatia.validation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents the result of a validation operation.
 *
 * <p>ValidationResult contains whether the validation passed or failed,
 * along with any messages (errors, warnings).</p>
 *
 */
public class ValidationResult {

    /** Singleton instance for successful validation with no messages. */
    public static final ValidationResult VALID = new ValidationResult(true, Collections.emptyList());

    /**
     * The flag is independent of the messages, so the constructor can build an invalid result with
     * no errors or a valid one with errors.
     */
    private final boolean valid;
    private final List<ValidationMessage> messages;

    /**
     * Creates a validation result.
     *
     * @param valid whether the validation passed
     * @param messages the validation messages (errors/warnings)
     */
    public ValidationResult(boolean valid, List<ValidationMessage> messages) {
        this.valid = valid;
        // Copied and then wrapped, so later edits to the caller's list are not seen and
        // getMessages cannot be modified. A null list gives no messages.
        this.messages = messages != null ? Collections.unmodifiableList(new ArrayList<>(messages))
                : Collections.emptyList();
    }

    /**
     * Creates a successful validation result with no messages.
     *
     * @return a valid result
     */
    public static ValidationResult valid() {
        // Every call returns the same shared instance. Its list is empty and unmodifiable, so no
        // caller can change it.
        return VALID;
    }

    /**
     * Creates an invalid result with a single error message.
     *
     * @param message the error message
     * @return an invalid result with the given error
     */
    public static ValidationResult invalid(String message) {
        List<ValidationMessage> messages = new ArrayList<>();
        messages.add(new ValidationMessage(message, ValidationMessage.Severity.ERROR));
        return new ValidationResult(false, messages);
    }

    /**
     * Creates an invalid result with a single error message for a field.
     *
     * @param message the error message
     * @param fieldName the field name this error relates to
     * @return an invalid result with the given error
     */
    public static ValidationResult invalid(String message, String fieldName) {
        List<ValidationMessage> messages = new ArrayList<>();
        messages.add(new ValidationMessage(message, ValidationMessage.Severity.ERROR, fieldName));
        return new ValidationResult(false, messages);
    }

    /**
     * Creates a result with a warning message (validation still passes).
     *
     * @param message the warning message
     * @return a valid result with a warning
     */
    public static ValidationResult warning(String message) {
        List<ValidationMessage> messages = new ArrayList<>();
        messages.add(new ValidationMessage(message, ValidationMessage.Severity.WARNING));
        // A warning keeps the result valid, so merging warning("x") with valid() stays valid.
        return new ValidationResult(true, messages);
    }

    /**
     * Creates a result with an informational message (validation passes).
     *
     * @param message the info message
     * @return a valid result with an info message
     */
    public static ValidationResult info(String message) {
        List<ValidationMessage> messages = new ArrayList<>();
        messages.add(new ValidationMessage(message, ValidationMessage.Severity.INFO));
        // Like warning, an info result is valid and has no ERROR message, so getFirstError returns
        // null.
        return new ValidationResult(true, messages);
    }

    /**
     * Returns whether the validation passed.
     *
     * @return true if valid
     */
    public boolean isValid() {
        return valid;
    }

    /**
     * Returns whether the validation failed.
     *
     * @return true if invalid
     */
    public boolean isInvalid() {
        return !valid;
    }

    /**
     * Gets all validation messages.
     *
     * @return unmodifiable list of messages
     */
    public List<ValidationMessage> getMessages() {
        return messages;
    }

    /**
     * Returns true if there are any messages (errors, warnings, or info).
     *
     * @return true if there are messages
     */
    public boolean hasMessages() {
        return !messages.isEmpty();
    }

    /**
     * Gets the first error message, or null if no errors.
     *
     * @return the first error message text, or null
     */
    public String getFirstError() {
        // Also returns null for an invalid result built without any ERROR message.
        for (ValidationMessage message : messages) {
            if (message.isError()) {
                return message.getText();
            }
        }
        return null;
    }

    /**
     * Gets all error messages.
     *
     * @return list of error messages
     */
    public List<String> getErrors() {
        // A new list on each call, so the caller may change it without affecting this result.
        List<String> errors = new ArrayList<>();
        for (ValidationMessage message : messages) {
            if (message.isError()) {
                errors.add(message.getText());
            }
        }
        return errors;
    }

    /**
     * Gets the first warning message, or null if no warnings.
     *
     * @return the first warning message text, or null
     */
    public String getFirstWarning() {
        for (ValidationMessage message : messages) {
            if (message.isWarning()) {
                return message.getText();
            }
        }
        return null;
    }

    /**
     * Gets all warning messages.
     *
     * @return list of warning messages
     */
    public List<String> getWarnings() {
        List<String> warnings = new ArrayList<>();
        for (ValidationMessage message : messages) {
            if (message.isWarning()) {
                warnings.add(message.getText());
            }
        }
        return warnings;
    }

    /**
     * Merges this result with another result.
     *
     * <p>The merged result is valid only if both results are valid.
     * All messages from both results are included.</p>
     *
     * @param other the other validation result to merge with
     * @return a new merged result
     */
    public ValidationResult merge(ValidationResult other) {
        if (other == null) {
            // A null argument returns this same instance unchanged.
            return this;
        }
        // This result's messages come first. For example, a warning merged with
        // invalid("Required") gives an invalid result whose messages are the warning, then the
        // error.
        List<ValidationMessage> combined = new ArrayList<>(this.messages);
        combined.addAll(other.messages);
        return new ValidationResult(this.valid && other.valid, combined);
    }

    @Override
    public String toString() {
        if (valid && messages.isEmpty()) {
            return "ValidationResult[valid]";
        }
        if (valid) {
            return String.format("ValidationResult[valid, %d messages]", messages.size());
        }
        // Counts only ERROR messages: an invalid result with one error and two warnings prints
        // "ValidationResult[invalid, 1 errors]".
        return String.format("ValidationResult[invalid, %d errors]", getErrors().size());
    }
}
