package com.bellatia.validation;

/**
 * Interface for form-level validators that validate multiple fields together.
 *
 * <p>FormValidator is used for validations that involve relationships between
 * multiple form fields, such as:</p>
 * <ul>
 *   <li>Comparing two fields (password confirmation)</li>
 *   <li>Date range validations (start date before end date)</li>
 *   <li>Conditional required fields</li>
 *   <li>Cross-field business rules</li>
 * </ul>
 *
 * <p>Example usage:</p>
 * <pre>{@code
 * // Password confirmation validator
 * FormValidator passwordMatch = context -> {
 *     String password = (String) context.getFieldValue("password");
 *     String confirm = (String) context.getFieldValue("confirmPassword");
 *
 *     if (password == null || confirm == null) {
 *         return ValidationResult.valid();
 *     }
 *
 *     if (!password.equals(confirm)) {
 *         return ValidationResult.invalid("Passwords do not match", "confirmPassword");
 *     }
 *
 *     return ValidationResult.valid();
 * };
 *
 * // Date range validator
 * FormValidator dateRange = context -> {
 *     LocalDate start = (LocalDate) context.getFieldValue("startDate");
 *     LocalDate end = (LocalDate) context.getFieldValue("endDate");
 *
 *     if (start != null && end != null && start.isAfter(end)) {
 *         return ValidationResult.invalid("Start date must be before end date", "startDate");
 *     }
 *
 *     return ValidationResult.valid();
 * };
 * }</pre>
 *
 */
@FunctionalInterface
public interface FormValidator {

    /**
     * Validates the entire form using values from the validation context.
     *
     * <p>The context provides access to all field values, allowing validations
     * that depend on multiple fields. Use ValidationContext.getFieldValue() to
     * retrieve field values by name.</p>
     *
     * <p>The returned ValidationResult can include messages for specific fields
     * by specifying the fieldName when creating ValidationMessage instances.</p>
     *
     * @param context the validation context containing field values
     * @return a ValidationResult indicating if the form is valid, with optional
     *         field-specific messages
     */
    ValidationResult validate(ValidationContext context);
}
