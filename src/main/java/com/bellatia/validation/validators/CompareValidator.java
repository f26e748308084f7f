package com.bellatia.validation.validators;

import com.bellatia.validation.FormValidator;
import com.bellatia.validation.ValidationContext;
import com.bellatia.validation.ValidationResult;

/**
 * Validates that two field values satisfy a comparison relationship.
 *
 * <p>Supports equality checks (EQUALS, NOT_EQUALS) and relational checks
 * (LESS_THAN, LESS_THAN_OR_EQUALS, GREATER_THAN, GREATER_THAN_OR_EQUALS).
 *
 * <p>Null handling: if either value is null, validation passes.
 *
 * <p>Examples:
 * <pre>{@code
 * // Password confirmation
 * form.addValidator("confirmPassword",
 *     new CompareValidator("password", "confirmPassword", CompareValidator.Operation.EQUALS)
 *         .withMessage("Passwords do not match"));
 *
 * // Date range validation
 * form.addValidator("endDate",
 *     new CompareValidator("startDate", "endDate", CompareValidator.Operation.LESS_THAN_OR_EQUALS)
 *         .withMessage("End date must be after start date"));
 *
 * // Numeric range validation
 * form.addValidator("minPrice",
 *     new CompareValidator("minPrice", "maxPrice", CompareValidator.Operation.LESS_THAN));
 * }</pre>
 */
public class CompareValidator implements FormValidator {

    /**
     * Comparison operations supported by CompareValidator.
     */
    public enum Operation {
        /** Values must be equal */
        EQUALS,
        /** Values must not be equal */
        NOT_EQUALS,
        /** First value must be less than second */
        LESS_THAN,
        /** First value must be less than or equal to second */
        LESS_THAN_OR_EQUALS,
        /** First value must be greater than second */
        GREATER_THAN,
        /** First value must be greater than or equal to second */
        GREATER_THAN_OR_EQUALS
    }

    private final String field1Name;
    private final String field2Name;
    private final Operation operation;
    /**
     * Null means getMessage builds a default text from the operation and field names.
     */
    private String message;

    /**
     * Creates a new CompareValidator.
     *
     * @param field1Name the name of the first field
     * @param field2Name the name of the second field
     * @param operation the comparison operation to perform
     */
    public CompareValidator(String field1Name, String field2Name, Operation operation) {
        this.field1Name = field1Name;
        this.field2Name = field2Name;
        this.operation = operation;
        this.message = null;
    }

    /**
     * Sets the error message for validation failure.
     *
     * @param message the custom error message
     * @return this validator for method chaining
     */
    public CompareValidator withMessage(String message) {
        // Mutates and returns this instance, unlike the Validator implementations, whose
        // withMessage returns a copy.
        this.message = message;
        return this;
    }

    @Override
    public ValidationResult validate(ValidationContext context) {
        Object value1 = context.getFieldValue(field1Name);
        Object value2 = context.getFieldValue(field2Name);

        // If either value is null the check passes. A required validator must reject missing
        // fields separately.
        if (value1 != null && value2 != null) {
            // Both values present - perform comparison
            boolean result = compare(value1, value2);
            if (!result) {
                return ValidationResult.invalid(getMessage());
            }
        }

        return ValidationResult.valid();
    }

    public String getMessage() {
        if (message != null) {
            return message;
        }

        // Default messages based on operation
        return switch (operation) {
            // Default messages use the raw field names as given.
            case EQUALS -> String.format("%s must equal %s", field1Name, field2Name);
            case NOT_EQUALS -> String.format("%s must not equal %s", field1Name, field2Name);
            case LESS_THAN -> String.format("%s must be less than %s", field1Name, field2Name);
            case LESS_THAN_OR_EQUALS -> String.format("%s must be less than or equal to %s", field1Name, field2Name);
            case GREATER_THAN -> String.format("%s must be greater than %s", field1Name, field2Name);
            case GREATER_THAN_OR_EQUALS -> String.format("%s must be greater than or equal to %s", field1Name, field2Name);
        };
    }

    /**
     * Returns the first field name.
     *
     * @return the first field name
     */
    public String getField1Name() {
        return field1Name;
    }

    /**
     * Returns the second field name.
     *
     * @return the second field name
     */
    public String getField2Name() {
        return field2Name;
    }

    /**
     * Returns the comparison operation.
     *
     * @return the comparison operation
     */
    public Operation getOperation() {
        return operation;
    }

    /**
     * Performs the comparison between the two values.
     */
    @SuppressWarnings("unchecked")
    private boolean compare(Object value1, Object value2) {
        switch (operation) {
            case EQUALS:
                return areEqual(value1, value2);

            case NOT_EQUALS:
                return !areEqual(value1, value2);

            case LESS_THAN:
            case LESS_THAN_OR_EQUALS:
            case GREATER_THAN:
            case GREATER_THAN_OR_EQUALS:
                return compareValues(value1, value2);

            default:
                return false;
        }
    }

    /**
     * Checks if two values are equal.
     */
    private boolean areEqual(Object value1, Object value2) {
        if (value1 == null && value2 == null) {
            return true;
        }
        if (value1 == null || value2 == null) {
            return false;
        }

        // Handle String comparison
        if (value1 instanceof String || value2 instanceof String) {
            return value1.toString().equals(value2.toString());
        }

        // Handle Number comparison
        if (value1 instanceof Number && value2 instanceof Number) {
            // Numbers of different types are compared as doubles, so Integer 1 equals Double 1.0.
            return ((Number) value1).doubleValue() == ((Number) value2).doubleValue();
        }

        // Default equality
        return value1.equals(value2);
    }

    /**
     * Performs relational comparison between two values.
     */
    @SuppressWarnings("unchecked")
    private boolean compareValues(Object value1, Object value2) {
        int comparison;

        // Handle Number comparison
        if (value1 instanceof Number && value2 instanceof Number) {
            double d1 = ((Number) value1).doubleValue();
            double d2 = ((Number) value2).doubleValue();
            // Double.compare orders NaN above every other value and puts -0.0 below 0.0.
            comparison = Double.compare(d1, d2);
        }
        // Handle String comparison (as numbers if possible)
        else if (value1 instanceof String && value2 instanceof String) {
            try {
                // When both strings parse as numbers the comparison is numeric. So "10" is greater
                // than "9", whereas text order would put "10" first.
                double d1 = Double.parseDouble((String) value1);
                double d2 = Double.parseDouble((String) value2);
                comparison = Double.compare(d1, d2);
            } catch (NumberFormatException e) {
                // Fall back to string comparison
                comparison = ((String) value1).compareTo((String) value2);
            }
        }
        // Handle Comparable comparison
        else if (value1 instanceof Comparable) {
            try {
                // A mismatched pair such as "5" against Integer 6 throws ClassCastException here
                // and fails instead of propagating.
                comparison = ((Comparable) value1).compareTo(value2);
            } catch (ClassCastException e) {
                return false;
            }
        }
        else {
            // Values that are neither numbers, strings nor Comparable always fail relational
            // checks.
            return false;
        }

        // Apply the operation to the comparison result
        return switch (operation) {
            case LESS_THAN -> comparison < 0;
            case LESS_THAN_OR_EQUALS -> comparison <= 0;
            case GREATER_THAN -> comparison > 0;
            case GREATER_THAN_OR_EQUALS -> comparison >= 0;
            // Unreachable, because compareValues is called only for the four relational
            // operations.
            default -> false;
        };
    }
}
