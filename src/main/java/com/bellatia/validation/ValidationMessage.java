package com.bellatia.validation;

/**
 * Represents a validation message with severity level.
 *
 * <p>ValidationMessage encapsulates a message text along with its severity.
 * Messages can be errors (blocking), warnings (non-blocking), or informational.</p>
 *
 */
public class ValidationMessage {

    /**
     * Only ERROR is counted by getFirstError and getErrors and drives the error UI. A result's
     * validity is set on ValidationResult itself, not derived from these severities.
     */
    public enum Severity {
        /** Error message - validation failed */
        ERROR,
        /** Warning message - validation passed but with concerns */
        WARNING,
        /** Informational message */
        INFO
    }

    private final String text;
    private final Severity severity;
    private final String fieldName;

    /**
     * Creates a validation message with the given text and severity.
     *
     * @param text the message text
     * @param severity the severity level
     */
    public ValidationMessage(String text, Severity severity) {
        this(text, severity, null);
    }

    /**
     * Creates a validation message with the given text, severity, and field name.
     *
     * @param text the message text
     * @param severity the severity level
     * @param fieldName the name of the field this message relates to (can be null)
     */
    public ValidationMessage(String text, Severity severity, String fieldName) {
        // Nothing is checked here: a null severity makes isError, isWarning and isInfo all false.
        this.text = text;
        this.severity = severity;
        this.fieldName = fieldName;
    }

    /**
     * Gets the message text.
     *
     * @return the message text
     */
    public String getText() {
        return text;
    }

    /**
     * Gets the severity level.
     *
     * @return the severity
     */
    public Severity getSeverity() {
        return severity;
    }

    /**
     * Gets the field name this message relates to, if any.
     *
     * @return the field name, or null if not field-specific
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * Returns true if this is an error message.
     *
     * @return true if severity is ERROR
     */
    public boolean isError() {
        return severity == Severity.ERROR;
    }

    /**
     * Returns true if this is a warning message.
     *
     * @return true if severity is WARNING
     */
    public boolean isWarning() {
        return severity == Severity.WARNING;
    }

    /**
     * Returns true if this is an informational message.
     *
     * @return true if severity is INFO
     */
    public boolean isInfo() {
        return severity == Severity.INFO;
    }

    @Override
    public String toString() {
        // With a field name, for example "[ERROR] email: Required"; without one, "[WARNING] Too
        // short".
        if (fieldName != null) {
            return String.format("[%s] %s: %s", severity, fieldName, text);
        }
        return String.format("[%s] %s", severity, text);
    }
}
