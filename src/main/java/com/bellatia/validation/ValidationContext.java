package com.bellatia.validation;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Context information for cross-field validation.
 *
 * <p>ValidationContext provides access to all field values in a form,
 * allowing validators to perform validations that depend on multiple fields.
 * For example, validating that two password fields match, or that a
 * date range is valid (start date before end date).</p>
 *
 * <p>Example usage:</p>
 * <pre>{@code
 * Map<String, Object> fieldValues = new HashMap<>();
 * fieldValues.put("password", "secret123");
 * fieldValues.put("confirmPassword", "secret123");
 *
 * ValidationContext context = new ValidationContext(fieldValues);
 *
 * // In a validator
 * String password = context.getFieldValueAsString("password");
 * String confirm = context.getFieldValueAsString("confirmPassword");
 * if (!Objects.equals(password, confirm)) {
 *     return ValidationResult.invalid("Passwords do not match");
 * }
 * }</pre>
 *
 */
public class ValidationContext {

    /**
     * A private copy; no method changes it after construction.
     */
    private final Map<String, Object> fieldValues;
    private final String currentFieldName;

    /**
     * Creates an empty validation context.
     */
    public ValidationContext() {
        // No field values and no current field, so every lookup returns null.
        this(Collections.emptyMap(), null);
    }

    /**
     * Creates a validation context with the given field values.
     *
     * @param fieldValues map of field names to their current values
     */
    public ValidationContext(Map<String, Object> fieldValues) {
        this(fieldValues, null);
    }

    /**
     * Creates a validation context with field values and the current field name.
     *
     * @param fieldValues map of field names to their current values
     * @param currentFieldName the name of the field currently being validated
     */
    public ValidationContext(Map<String, Object> fieldValues, String currentFieldName) {
        // Copied, so later changes to the caller's map are not seen. A null map gives an empty
        // context.
        this.fieldValues = fieldValues != null ? new HashMap<>(fieldValues) : new HashMap<>();
        this.currentFieldName = currentFieldName;
    }

    /**
     * Gets the value of a field by name.
     *
     * @param fieldName the name of the field
     * @return the field value, or null if not found
     */
    public Object getFieldValue(String fieldName) {
        // Returns null both for a missing name and for a name mapped to null; hasField tells the
        // two apart.
        return fieldValues.get(fieldName);
    }

    /**
     * Gets the value of a field by name, cast to the expected type.
     *
     * @param fieldName the name of the field
     * @param type the expected type
     * @param <T> the type parameter
     * @return the field value cast to the type, or null if not found or wrong type
     */
    @SuppressWarnings("unchecked")
    public <T> T getFieldValue(String fieldName, Class<T> type) {
        Object value = fieldValues.get(fieldName);
        if (value == null) {
            return null;
        }
        // A wrong type gives null rather than an exception: Integer 5 asked for as String returns
        // null. Subtypes are accepted.
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        return null;
    }

    /**
     * Gets the value of a field by name as a String.
     *
     * @param fieldName the name of the field
     * @return the field value as a String, or null if not found
     */
    public String getFieldValueAsString(String fieldName) {
        Object value = fieldValues.get(fieldName);
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            return (String) value;
        }
        // Other types go through toString, so Integer 42 becomes "42".
        return value.toString();
    }

    /**
     * Gets the name of the field currently being validated.
     *
     * @return the current field name, or null if not set
     */
    public String getCurrentFieldName() {
        return currentFieldName;
    }

    /**
     * Checks if a field exists in this context.
     *
     * @param fieldName the name of the field
     * @return true if the field exists
     */
    public boolean hasField(String fieldName) {
        // True even when the name is mapped to null.
        return fieldValues.containsKey(fieldName);
    }

    /**
     * Gets all field names in this context.
     *
     * @return an unmodifiable set of field names
     */
    public Iterable<String> getFieldNames() {
        // A read-only view of the keys.
        return Collections.unmodifiableSet(fieldValues.keySet());
    }

    /**
     * Creates a new context with an additional field value.
     *
     * <p>This is useful for creating derived contexts during validation.</p>
     *
     * @param fieldName the name of the field to add
     * @param value the value of the field
     * @return a new ValidationContext with the additional field
     */
    public ValidationContext withField(String fieldName, Object value) {
        // The original context is left unchanged, and an existing name is overwritten in the copy.
        Map<String, Object> newValues = new HashMap<>(fieldValues);
        newValues.put(fieldName, value);
        return new ValidationContext(newValues, currentFieldName);
    }

    /**
     * Creates a new context for the specified field name.
     *
     * @param fieldName the name of the field being validated
     * @return a new ValidationContext with the current field name set
     */
    public ValidationContext forField(String fieldName) {
        // The values are copied again, so the new context is independent of this one.
        return new ValidationContext(fieldValues, fieldName);
    }
}
