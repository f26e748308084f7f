package com.bellatia.validation.validators;

import com.bellatia.validation.ValidationContext;
import com.bellatia.validation.ValidationResult;
import com.bellatia.validation.Validator;

import java.util.regex.Pattern;

/**
 * Validates that a value is an email address of the form local@domain.tld.
 *
 * <pre>
 * field(User.class, "email")
 *     .validate(new EmailValidator&lt;&gt;());
 * </pre>
 *
 * @param <T> the type of value being validated
 */
public class EmailValidator<T> implements Validator<T> {

    private static final String DEFAULT_MESSAGE = "Please enter a valid email address";

    /**
     * Local part of letters, digits and the usual symbols, with single dots between them; a
     * domain of dot-separated labels that neither start nor end with a hyphen, ending in a
     * top-level domain of at least two letters.
     */
    private static final Pattern EMAIL_PATTERN = Pattern.compile(
        "^[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+)*"
        + "@(?:[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?\\.)+[A-Za-z]{2,}$"
    );

    private String message;

    /**
     * Creates an email validator with the default message.
     */
    public EmailValidator() {
        this.message = DEFAULT_MESSAGE;
    }

    /**
     * Creates an email validator with a custom message.
     *
     * @param message the validation error message
     */
    public EmailValidator(String message) {
        this();
        this.message = message;
    }

    @Override
    public ValidationResult validate(T value, ValidationContext context) {
        // Null and blank values pass, so pair with RequiredValidator to make the field mandatory.
        if (value == null) {
            return ValidationResult.valid();
        }

        String email = value.toString().trim();
        if (email.isEmpty()) {
            return ValidationResult.valid();
        }

        return EMAIL_PATTERN.matcher(email).matches()
            ? ValidationResult.valid()
            : ValidationResult.invalid(message);
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public EmailValidator<T> withMessage(String message) {
        return new EmailValidator<>(message);
    }
}
