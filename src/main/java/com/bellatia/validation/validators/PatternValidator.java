package com.bellatia.validation.validators;

import com.bellatia.validation.ValidationContext;
import com.bellatia.validation.ValidationResult;
import com.bellatia.validation.Validator;

import java.util.regex.Pattern;

/**
 * Validator that checks if a string matches a regular expression pattern.
 * Can be configured with any regex pattern and custom error message.
 *
 * @param <T> the type of value being validated
 */
public class PatternValidator<T> implements Validator<T> {

    private static final String DEFAULT_MESSAGE = "Invalid format";

    private final Pattern pattern;
    private String message;

    /**
     * Creates a pattern validator with the given regex pattern.
     *
     * @param regex the regular expression pattern to match against
     */
    public PatternValidator(String regex) {
        // An invalid regex throws PatternSyntaxException here, at construction.
        this.pattern = Pattern.compile(regex);
        this.message = DEFAULT_MESSAGE;
    }

    /**
     * Creates a pattern validator with a compiled Pattern.
     *
     * @param pattern the compiled pattern to match against
     */
    public PatternValidator(Pattern pattern) {
        this.pattern = pattern;
        this.message = DEFAULT_MESSAGE;
    }

    /**
     * Creates a pattern validator with regex and custom message.
     *
     * @param regex the regular expression pattern
     * @param message the error message to display when validation fails
     */
    public PatternValidator(String regex, String message) {
        this.pattern = Pattern.compile(regex);
        this.message = message;
    }

    @Override
    public ValidationResult validate(T value, ValidationContext context) {
        if (value == null) {
            return ValidationResult.valid(); // Null values pass
        }

        // Not trimmed, so the pattern itself must allow any surrounding whitespace.
        String str = value.toString();
        // The empty string passes before matching, even with a pattern that would reject it.
        if (str.isEmpty()) {
            return ValidationResult.valid();
        }

        // matches() requires the whole string to match, so anchors in the regex are not needed.
        if (!pattern.matcher(str).matches()) {
            return ValidationResult.invalid(message);
        }

        return ValidationResult.valid();
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public PatternValidator<T> withMessage(String message) {
        // Pattern is immutable, so the copy can share the compiled instance.
        PatternValidator<T> copy = new PatternValidator<>(this.pattern);
        copy.message = message;
        return copy;
    }

    /**
     * Gets the compiled pattern.
     *
     * @return the regex pattern used for validation
     */
    public Pattern getPattern() {
        return pattern;
    }
}
